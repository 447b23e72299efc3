/*
 * Static Android helpers. One schedules, below API 26, a broadcast alarm for just after next
 * midnight. Others report the API level and set a NumberPicker's divider height by reflection.
 * Another shows a short toast built from a custom layout. Any failure while scheduling is passed
 * to the shared exception logger instead of being thrown.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import co.melvidor.time.R;
import co.melvidor.time.services.BroadcastReceivers;
import co.melvidor.time.ui.custom.TimeMediumTextView;

import java.lang.reflect.Field;
import java.util.Calendar;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SystemHelpers {

    /**
     * Shared handler that logs any Throwable caught while scheduling.
     */
    public static final Function1<Throwable, Unit> exceptionLogger = LogExceptionHandler.INSTANCE;

    public static void scheduleAppRestart(final Context context) {
        try {
            // Alarms are scheduled only below API 26 (Android O); from 26 on this method does
            // nothing.
            if (!isApiAtLeastO()) {
                AlarmManager alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
                if (alarmManager != null) {
                    // Target is tomorrow at 00:00:01 local time, with milliseconds left at their
                    // current value. E.g. called at 15:40 on the 9th: the time is set to 00:00:01
                    // on the 9th, then a day is added, giving 00:00:01 on the 10th.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 1);
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    // RTC uses wall-clock time and does not wake the device. Setting an alarm
                    // again with an equal pending intent (same request code 1000 and action)
                    // cancels the previous alarm rather than adding a second one. FLAG_IMMUTABLE
                    // exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
                    alarmManager.set(
                            AlarmManager.RTC, calendar.getTimeInMillis(),
                            PendingIntent.getBroadcast(context, 1000,
                                    new Intent(context, BroadcastReceivers.class).setAction("BROADCAST_RESTART_APP"),

                                    Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT :
                                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                            )
                    );

                    if (Build.VERSION.SDK_INT >= 26) {
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                                // request code
                                1010,
                                // intent
                                new Intent(context, BroadcastReceivers.class)
                                        .setAction("BROADCAST_UPDATE_APP"),
                                // flags
                                Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT :
                                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                        alarmManager.setInexactRepeating(
                                // type
                                AlarmManager.RTC,
                                // triggerAtMillis
                                System.currentTimeMillis() + TimeIntervals.oneHourMillis,
                                // intervalMillis
                                TimeIntervals.threeHoursMillis,
                                // operation
                                pendingIntent
                        );
                    }
                }
            }
        } catch (Throwable th) {
            // The throwable is logged.
            exceptionLogger.invoke(th);
        }
    }

    /** WorkManager keeps the updates from API 26 on, where the alarms above are not set. */
    public static boolean shouldUseWorkManager() {
        return isApiAtLeastO();
    }

    public static boolean isApiAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Scans NumberPicker's declared fields for one named mSelectionDividerHeight and writes height
     * into it for this picker. If no field has that name nothing changes, and a failed write is
     * silently ignored.
     */
    public static void setDividerHeight(NumberPicker numberPicker, int height) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(pickerFields, "pickerFields");
        int count = pickerFields.length;

        for(int index = 0; index < count; ++index) {
            Field pf = pickerFields[index];
            if (Intrinsics.areEqual(pf.getName(), "mSelectionDividerHeight")) {
                // Needed because the field is not public; without it set would throw
                // IllegalAccessException.
                pf.setAccessible(true);

                try {
                    pf.set(numberPicker, height);
                } catch (IllegalArgumentException ignored) {
                } catch (Resources.NotFoundException ignored) {
                } catch (IllegalAccessException ignored) {
                }

                // Stops at the first match, since field names within one class are unique.
                return;
            }
        }

    }

    /**
     * Inflates custom_toast_layout with no parent, so the root's layout params are not applied.
     * The text goes into the view with id txt_toast, which must be a TimeMediumTextView or the
     * cast fails.
     */
    public static void showToast(String text, Context context) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…ustom_toast_layout, null)");
        ((TimeMediumTextView) view.findViewById(R.id.txt_toast)).setText(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


}
