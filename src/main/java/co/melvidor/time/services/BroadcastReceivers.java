/*
 * Receives system and app broadcasts and acts on their action. Clock, date, time-zone, screen-on
 * and the app's update action schedule an app restart through SystemHelpers. Boot, phone-state and
 * the restart action keep background updates going: SystemHelpers.shouldUseWorkManager() decides
 * between enqueuing a unique hourly UpdateWorker job and starting ApplicationService when it is
 * not found among running services. Failures in either path go to SystemHelpers.exceptionLogger.
 * Alarm and unknown actions return without further work.
 */
package co.melvidor.time.services;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.ui.SystemHelpers;

public class BroadcastReceivers extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        } else {
            // A null intent, or one without an action, ends handling in the outer else branch.
            String intentAction = intent != null ? intent.getAction() : null;
            if (intentAction != null) {
                switch (intentAction) {
                    // These cases fall through to a single restart call and return, so they never
                    // reach the update logic after the switch.
                    case Intent.ACTION_SCREEN_ON: // this is when mobile screen is on
                    case "BROADCAST_UPDATE_APP":
                    case Intent.ACTION_TIMEZONE_CHANGED: // the phone's timezone is changed
                    case Intent.ACTION_TIME_CHANGED: // the phone's clock is changed
                    case Intent.ACTION_DATE_CHANGED: // the phone's date is changed
                        SystemHelpers.scheduleAppRestart(context);
                        return;
                    // Only these three actions break out of the switch and continue to the
                    // WorkManager or service branch.
                    case "android.intent.action.PHONE_STATE":
                    case "BROADCAST_RESTART_APP":
                    case Intent.ACTION_BOOT_COMPLETED: //The phone is just boot
                        break;
                    case "BROADCAST_ALARM":
                        String prayerName = intent.getStringExtra("prayer_name");
                        // An alarm intent without a prayer_name extra returns early; prayer_time
                        // defaults to 0 when the extra is absent.
                        if (prayerName == null) {
                            return;
                        }
                        long prayerTime = intent.getLongExtra("prayer_time", 0L);
                        return;
                    default:
                        return;
                }

                // Periodic updates go through WorkManager where it is used
                if (SystemHelpers.shouldUseWorkManager()) {
                    try {
                        WorkManager workManager = WorkManager.getInstance(context);
                        // The period is one hour. Under KEEP, work already enqueued under the name
                        // "update" stays in place, so repeated boot or restart broadcasts do not
                        // reset its schedule.
                        PeriodicWorkRequest updateRequest = new PeriodicWorkRequest.Builder(UpdateWorker.class, 1L, TimeUnit.HOURS).build();
                        workManager.enqueueUniquePeriodicWork("update", ExistingPeriodicWorkPolicy.KEEP, updateRequest);
                    } catch (Throwable e) {
                        // Failures are caught and handed to exceptionLogger instead of escaping
                        // onReceive. The receiver returns either way.
                        SystemHelpers.exceptionLogger.invoke(e);
                    }
                    return;
                }

                // Otherwise make sure ApplicationService is running
                ActivityManager activityManager = ContextCompat.getSystemService(context, ActivityManager.class);
                boolean isServiceRunning = false;
                if (activityManager != null) {
                    try {
                        // Integer.MAX_VALUE asks for every running-service entry the platform will
                        // return.
                        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
                        boolean found = false;
                        Iterator<ActivityManager.RunningServiceInfo> iterator = runningServices.iterator();
                        while (iterator.hasNext()) {
                            ActivityManager.RunningServiceInfo info = iterator.next();
                            // A running service counts as ours only when its class name equals
                            // ApplicationService's fully qualified name.
                            if (ApplicationService.class.getName().equals(info.service.getClassName())) {
                                found = true;
                                break;
                            }
                        }
                        isServiceRunning = found;
                    } catch (Throwable e) {
                        // If the lookup throws, isServiceRunning stays false, so the start below
                        // is still attempted.
                        SystemHelpers.exceptionLogger.invoke(e);
                    }
                }
                if (!isServiceRunning) {
                    try {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // On API 26 and up the service is started as a foreground service, below
                        // that with a plain startService. Only a thrown exception counts as a
                        // failure.
                        Intent serviceIntent = new Intent(context, ApplicationService.class);
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(context, serviceIntent);
                        } else {
                            context.startService(serviceIntent);
                        }
                    } catch (Throwable e) {
                        SystemHelpers.exceptionLogger.invoke(e);
                        return;
                    }
                }
            } else {
                return;
            }
        }
    }
}
