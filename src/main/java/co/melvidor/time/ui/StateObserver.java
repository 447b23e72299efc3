/*
 * Applies lifecycle Observer updates carrying a Resource to one screen, chosen by the constructor
 * used. Each branch switches on the status ordinal: 0 carries data, 2 copies the view model's
 * loading flag into the binding and 3 its error flag, and other ordinals do nothing; the activity
 * branch acts on 0 alone. On 0 the activity posts or foregrounds a date notification when
 * notifications are enabled, the about and books screens attach a boxes adapter, the calendar
 * wires three lists, and settings builds its province and city bottom sheets. Fragment branches
 * need their binding set, since checkNotNull throws otherwise.
 */
package co.melvidor.time.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.boxes.Boxes;
import co.melvidor.time.data.models.remote.calender.Calender;
import co.melvidor.time.data.models.remote.locations.Provinces;
import co.melvidor.time.data.models.remote.time.Data;
import co.melvidor.time.data.models.remote.time.Time;
import co.melvidor.time.services.ApplicationService;
import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.fragment.AboutFragment;
import co.melvidor.time.ui.fragment.BooksFragment;
import co.melvidor.time.ui.fragment.CalenderFragment;
import co.melvidor.time.ui.fragment.SettingFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapter.BoxesAdapter;
import app.calendar.CalendarDayAdapter;
import app.calendar.DayNameAdapter;
import app.calendar.EventAdapter;
import app.databinding.AbstractAboutBinding;
import app.databinding.BookListBaseBinding;
import app.databinding.CalendarBaseBinding;
import app.databinding.SettingsBaseBinding;
import app.databinding.SelectorSheetBinding;
import app.ui.bridge.SettingKeyNoOpListener;
import app.ui.bridge.EmptyIntFunction;
import app.ui.bridge.NoOpIntFunction;
import app.ui.bridge.IgnoreIntFunction;
import app.ui.bridge.ProvinceSelectFunction;
import app.ui.bridge.BackKeyListener;
import location.ProvinceAdapter;
import app.ui.Resource;
import app.ui.SystemHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/* Shared resource observer; kind selects which screen handles the update. */
public final class StateObserver implements Observer {
    /**
     * 0 MainActivity, 1 AboutFragment, 2 BooksFragment, 3 CalenderFragment, 4 SettingFragment;
     * onChanged casts target by it, and any value above 3 goes to the settings branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // title keeps this initial value when the time data is missing.
        String title = "";
        // colorize starts on and is cleared below API 31; useBigText starts off and is set only
        // for two device brands on API 31 and above.
        int colorize = 1;
        int useBigText = 0;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only ordinal 0 builds a notification; any other status leaves whatever
                // notification exists as it is.
                if (resource.status.ordinal() != 0) {
                    return;
                }
                // getNotificationEnabled is checked for null and for TRUE, so null behaves like
                // false.
                if (mainActivity.getNotificationEnabled() != null && Intrinsics.areEqual(mainActivity.getNotificationEnabled(), Boolean.TRUE)) {
                    // resource.data is cast to Time; a null payload leaves data null and the title
                    // unchanged.
                    Time time = (Time) resource.data;
                    Data data = time == null ? null : time.getData();
                    if (data != null) {
                        title = data.getJalali().getJalaliYearLess();
                    }
                    // May be null; channel creation and posting below both skip a null manager.
                    NotificationManager notificationManager = (NotificationManager) ContextCompat.getSystemService(mainActivity, NotificationManager.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Channels exist only from API 26; this id must match the one given to the
                        // builder, and creating a channel with an existing id updates it rather
                        // than adding a second one.
                        NotificationChannel notificationChannel = new NotificationChannel("1001", mainActivity.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                        notificationChannel.setShowBadge(false);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(mainActivity, "1001");
                    builder.setPriority(NotificationCompat.PRIORITY_LOW);
                    // Ongoing keeps the user from swiping it away; when is fixed at 0 instead of
                    // the post time.
                    builder.setOngoing(true);
                    builder.setWhen(0);
                    // Tapping opens MainActivity in a new task. Request code 0 with
                    // FLAG_UPDATE_CURRENT reuses one PendingIntent across updates; FLAG_IMMUTABLE
                    // is added from API 23, where the flag exists.
                    builder.setContentIntent(PendingIntent.getActivity(mainActivity, 0, new Intent(mainActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
                    // VISIBILITY_SECRET keeps the notification off the secure lock screen.
                    builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
                    builder.setContentTitle(title);
                    builder.setContentText("subtitle");
                    // Below API 31 setColor and setColorized are skipped entirely.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        colorize = 0;
                    }
                    if (colorize != 0) {
                        builder.setColor(-10453621);
                        builder.setColorized(true);
                    }
                    builder.setSmallIcon(R.drawable.ic_logo_melvidor_blue);
                    // The big-text style is chosen only for the two listed Build.BRAND values on
                    // API 31 and above; every other device on API 24 and above gets the custom
                    // views.
                    if ((Intrinsics.areEqual(Build.BRAND, "samsung") || Intrinsics.areEqual(Build.BRAND, "htc")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        useBigText = 1;
                    }
                    // Below API 24 neither style is set, so only the title, text and small icon
                    // are used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (useBigText != 0) {
                            // The source text is split into lines, blank ones dropped and the rest
                            // joined with newlines; limit -1 means no truncation, so the "..."
                            // marker is never applied.
                            Iterable textLines = StringsKt.lines("");
                            ArrayList nonBlankLines = new ArrayList<>();
                            for (Object line : textLines) {
                                if (!StringsKt.isBlank((String) line)) {
                                    nonBlankLines.add(line);
                                }
                            }
                            String bigText = CollectionsKt.joinToString(nonBlankLines, "\n", "", "", -1, "...", null);
                            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
                            textStyle.bigText(bigText);
                            builder.setStyle(textStyle);
                        } else {
                            // The collapsed custom view carries only the title computed above.
                            RemoteViews remoteViews = new RemoteViews(mainActivity.getPackageName(), R.layout.custom_notification);
                            remoteViews.setTextViewText(R.id.title, title);
                            builder.setCustomContentView(remoteViews);
                            RemoteViews remoteViews2 = new RemoteViews(mainActivity.getPackageName(), R.layout.custom_notification_big);
                            // data is re-read from time here; if time or its data is null, the
                            // three date fields of the expanded view are left unset.
                            if (!(time == null || (data = time.getData()) == null)) {
                                remoteViews2.setTextViewText(R.id.jalali, data.getJalali().getJalali());
                                remoteViews2.setTextViewText(R.id.gregorian, data.getGregorian().getGregorian());
                                remoteViews2.setTextViewText(R.id.hijri, data.getHijri().getHijri());
                            }
                            builder.setCustomBigContentView(remoteViews2);
                            // DecoratedCustomViewStyle has the system draw its standard header and
                            // actions around the two custom views.
                            NotificationCompat.Style customStyle = new NotificationCompat.DecoratedCustomViewStyle();
                            builder.setStyle(customStyle);
                        }
                    }
                    // From API 26 the notification is posted directly; below that it becomes the
                    // running ApplicationService's foreground notification. Both use id 1001, so
                    // each update replaces the previous one.
                    if (SystemHelpers.isApiAtLeastO()) {
                        if (notificationManager != null) {
                            notificationManager.notify(1001, builder.build());
                        }
                    } else {
                        try {
                            // instance is a weak reference that may be null or already cleared.
                            WeakReference<ApplicationService> weakReference = ApplicationService.instance;
                            ApplicationService applicationService = weakReference == null ? null : weakReference.get();
                            // If the service is not running, nothing is shown and no error is
                            // logged.
                            if (applicationService != null) {
                                applicationService.startForeground(1001, builder.build());
                            }
                        } catch (Throwable th) {
                            // Any throwable from startForeground is logged through exceptionLogger
                            // and not rethrown.
                            SystemHelpers.exceptionLogger.invoke(th);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                Resource resource2 = (Resource) value;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // A new BoxesAdapter is created on every ordinal-0 update with non-null Boxes and
                // replaces the list's adapter; null data leaves the list unchanged.
                int ordinal = resource2.status.ordinal();
                if (ordinal == 0) {
                    Boxes boxes = (Boxes) resource2.data;
                    if (boxes != null) {
                        BoxesAdapter boxesAdapter = new BoxesAdapter(aboutFragment.requireActivity());
                        boxesAdapter.setBoxes(boxes);
                        AbstractAboutBinding aboutBinding = aboutFragment.binding;
                        // checkNotNull throws NullPointerException if binding is null when the
                        // update arrives.
                        Intrinsics.checkNotNull(aboutBinding);
                        // setHasFixedSize tells RecyclerView that adapter changes do not alter its
                        // own size, sparing a full relayout.
                        aboutBinding.recyclerAbout.setHasFixedSize(true);
                        AbstractAboutBinding aboutBinding2 = aboutFragment.binding;
                        Intrinsics.checkNotNull(aboutBinding2);
                        aboutBinding2.recyclerAbout.setAdapter(boxesAdapter);
                        return;
                    }
                    return;
                } else if (ordinal == 2) {
                    AbstractAboutBinding aboutBinding3 = aboutFragment.binding;
                    Intrinsics.checkNotNull(aboutBinding3);
                    // Ordinals 2 and 3 do not read the resource; they copy the view model's
                    // current loadingStatus or errorStatus into the binding.
                    aboutBinding3.setLoadingVisible(aboutFragment.getViewModel().loadingStatus);
                    return;
                } else if (ordinal == 3) {
                    AbstractAboutBinding aboutBinding4 = aboutFragment.binding;
                    Intrinsics.checkNotNull(aboutBinding4);
                    aboutBinding4.setDisconnectVisible(aboutFragment.getViewModel().errorStatus);
                    return;
                } else {
                    return;
                }
            case 2:
                BooksFragment booksFragment = (BooksFragment) this.target;
                Resource resource3 = (Resource) value;
                Intrinsics.checkNotNullParameter(booksFragment, "this$0");
                // Same flow as the about branch, applied to recyclerBook and the books binding's
                // loading and disconnect setters.
                int ordinal2 = resource3.status.ordinal();
                if (ordinal2 == 0) {
                    Boxes boxes2 = (Boxes) resource3.data;
                    if (boxes2 != null) {
                        BoxesAdapter boxesAdapter2 = new BoxesAdapter(booksFragment.requireActivity());
                        boxesAdapter2.setBoxes(boxes2);
                        BookListBaseBinding booksBinding = booksFragment.binding;
                        Intrinsics.checkNotNull(booksBinding);
                        booksBinding.recyclerBook.setHasFixedSize(true);
                        BookListBaseBinding booksBinding2 = booksFragment.binding;
                        Intrinsics.checkNotNull(booksBinding2);
                        booksBinding2.recyclerBook.setAdapter(boxesAdapter2);
                        return;
                    }
                    return;
                } else if (ordinal2 == 2) {
                    BookListBaseBinding booksBinding3 = booksFragment.binding;
                    Intrinsics.checkNotNull(booksBinding3);
                    booksBinding3.setLoadingLayoutVisible(booksFragment.getViewModel().loadingStatus);
                    return;
                } else if (ordinal2 == 3) {
                    BookListBaseBinding booksBinding4 = booksFragment.binding;
                    Intrinsics.checkNotNull(booksBinding4);
                    booksBinding4.setDisconnectLayoutVisible(booksFragment.getViewModel().errorStatus);
                    return;
                } else {
                    return;
                }
            case 3:
                CalenderFragment calenderFragment = (CalenderFragment) this.target;
                Resource resource4 = (Resource) value;
                Intrinsics.checkNotNullParameter(calenderFragment, "this$0");
                int ordinal3 = resource4.status.ordinal();
                if (ordinal3 == 0) {
                    CalendarBaseBinding calenderBinding = calenderFragment.binding;
                    Intrinsics.checkNotNull(calenderBinding);
                    // contentLayout is shown as soon as the status is 0, even when the Calender
                    // payload is null and no adapters are set.
                    calenderBinding.contentLayout.setVisibility(View.VISIBLE);
                    Calender calender = (Calender) resource4.data;
                    if (calender != null) {
                        CalendarBaseBinding calenderBinding2 = calenderFragment.binding;
                        Intrinsics.checkNotNull(calenderBinding2);
                        // The binding gets the whole Calender, and the day grid and event list
                        // adapters each get the same instance.
                        calenderBinding2.setCalender(calender);
                        DayNameAdapter dayNameAdapter = new DayNameAdapter(NoOpIntFunction.INSTANCE, calenderFragment.requireActivity());
                        // Day-name labels come from the jalali_day_short array and are assigned
                        // after construction, before the adapter is attached.
                        String[] stringArray = calenderFragment.getResources().getStringArray(R.array.jalali_day_short);
                        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.jalali_day_short)");
                        dayNameAdapter.mDayName = stringArray;
                        CalendarBaseBinding calenderBinding3 = calenderFragment.binding;
                        Intrinsics.checkNotNull(calenderBinding3);
                        RecyclerView recyclerView = calenderBinding3.dayNamesList;
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(dayNameAdapter);
                        Intrinsics.checkNotNull(calenderFragment.binding);
                        CalendarBaseBinding calenderBinding4 = calenderFragment.binding;
                        Intrinsics.checkNotNull(calenderBinding4);
                        calenderBinding4.daysList.setHasFixedSize(true);
                        CalendarDayAdapter calendarDayAdapter = new CalendarDayAdapter(EmptyIntFunction.INSTANCE, calenderFragment.requireActivity());
                        calendarDayAdapter.mCalender = calender;
                        CalendarBaseBinding calenderBinding5 = calenderFragment.binding;
                        Intrinsics.checkNotNull(calenderBinding5);
                        calenderBinding5.daysList.setAdapter(calendarDayAdapter);
                        EventAdapter eventAdapter = new EventAdapter(IgnoreIntFunction.INSTANCE, calenderFragment.requireActivity());
                        eventAdapter.mcalender = calender;
                        CalendarBaseBinding calenderBinding6 = calenderFragment.binding;
                        Intrinsics.checkNotNull(calenderBinding6);
                        RecyclerView recyclerView2 = calenderBinding6.eventsList;
                        recyclerView2.setHasFixedSize(true);
                        recyclerView2.setAdapter(eventAdapter);
                        return;
                    }
                    return;
                } else if (ordinal3 == 2) {
                    // Both ordinals 2 and 3 hide contentLayout, so it reappears only on the next
                    // ordinal-0 update.
                    CalendarBaseBinding calenderBinding7 = calenderFragment.binding;
                    Intrinsics.checkNotNull(calenderBinding7);
                    calenderBinding7.setLoadingLayoutVisible(calenderFragment.getViewModel().loadingStatus);
                    CalendarBaseBinding calenderBinding8 = calenderFragment.binding;
                    Intrinsics.checkNotNull(calenderBinding8);
                    calenderBinding8.contentLayout.setVisibility(View.GONE);
                    return;
                } else if (ordinal3 == 3) {
                    CalendarBaseBinding calenderBinding9 = calenderFragment.binding;
                    Intrinsics.checkNotNull(calenderBinding9);
                    calenderBinding9.contentLayout.setVisibility(View.GONE);
                    CalendarBaseBinding calenderBinding10 = calenderFragment.binding;
                    Intrinsics.checkNotNull(calenderBinding10);
                    calenderBinding10.setDisconnectLayoutVisible(calenderFragment.getViewModel().errorStatus);
                    return;
                } else {
                    return;
                }
            default:
                // Reached for kind 4 and for any kind not matched above.
                SettingFragment settingFragment = (SettingFragment) this.target;
                Resource resource5 = (Resource) value;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                int ordinal4 = resource5.status.ordinal();
                if (ordinal4 == 0) {
                    // Each non-null Provinces update rebuilds both bottom sheets and their
                    // bindings, replacing any stored on the fragment earlier; null data changes
                    // nothing.
                    Provinces provinces = (Provinces) resource5.data;
                    if (provinces != null) {
                        // The adapter's callback is built from the same Provinces and the
                        // fragment.
                        ProvinceAdapter provinceAdapter = new ProvinceAdapter(new ProvinceSelectFunction(provinces, settingFragment));
                        provinceAdapter.provinces = provinces;
                        settingFragment.dialogBinding = SelectorSheetBinding.inflateProvince(settingFragment.requireActivity().getLayoutInflater());
                        BottomSheetDialog provinceSheet = new BottomSheetDialog(settingFragment.requireActivity());
                        settingFragment.provinceBottomSheet = provinceSheet;
                        SelectorSheetBinding provinceListBinding = settingFragment.dialogBinding;
                        Intrinsics.checkNotNull(provinceListBinding);
                        provinceSheet.setContentView(provinceListBinding.getRoot());
                        BottomSheetDialog provinceSheet2 = settingFragment.provinceBottomSheet;
                        // Each sheet is read back from its fragment field; a null there throws
                        // UninitializedPropertyAccessException naming provinceBottomSheet, and the
                        // city checks below do the same for cityBottomSheet.
                        if (provinceSheet2 != null) {
                            // Province sheet: not draggable, cancelable, with BackKeyListener
                            // receiving its key events.
                            provinceSheet2.getBehavior().setDraggable(false);
                            BottomSheetDialog provinceSheet3 = settingFragment.provinceBottomSheet;
                            if (provinceSheet3 != null) {
                                provinceSheet3.setCancelable(true);
                                BottomSheetDialog provinceSheet4 = settingFragment.provinceBottomSheet;
                                if (provinceSheet4 != null) {
                                    provinceSheet4.setOnKeyListener(new BackKeyListener(settingFragment));
                                    settingFragment.cityBinding = SelectorSheetBinding.inflateCity(settingFragment.requireActivity().getLayoutInflater());
                                    BottomSheetDialog citySheet = new BottomSheetDialog(settingFragment.requireActivity());
                                    settingFragment.cityBottomSheet = citySheet;
                                    SelectorSheetBinding cityListBinding = settingFragment.cityBinding;
                                    Intrinsics.checkNotNull(cityListBinding);
                                    citySheet.setContentView(cityListBinding.getRoot());
                                    BottomSheetDialog citySheet2 = settingFragment.cityBottomSheet;
                                    if (citySheet2 != null) {
                                        // City sheet: not draggable and not cancelable, so back
                                        // and outside touches do not dismiss it;
                                        // SettingKeyNoOpListener receives its keys.
                                        citySheet2.getBehavior().setDraggable(false);
                                        BottomSheetDialog citySheet3 = settingFragment.cityBottomSheet;
                                        if (citySheet3 != null) {
                                            citySheet3.setCancelable(false);
                                            BottomSheetDialog citySheet4 = settingFragment.cityBottomSheet;
                                            if (citySheet4 != null) {
                                                citySheet4.setOnKeyListener(SettingKeyNoOpListener.INSTANCE);
                                                SelectorSheetBinding provinceListBinding2 = settingFragment.dialogBinding;
                                                Intrinsics.checkNotNull(provinceListBinding2);
                                                // The province list gets its adapter only after both
                                                // sheets exist.
                                                provinceListBinding2.recyclerView.setHasFixedSize(true);
                                                SelectorSheetBinding provinceListBinding3 = settingFragment.dialogBinding;
                                                Intrinsics.checkNotNull(provinceListBinding3);
                                                provinceListBinding3.recyclerView.setAdapter(provinceAdapter);
                                                // The cities of the entry at index 7 of getData()
                                                // are shown at once, so getData() must hold at least
                                                // eight entries.
                                                settingFragment.showCities(((co.melvidor.time.data.models.remote.locations.Data) provinces.getData().get(7)).getCities());
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("cityBottomSheet");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("cityBottomSheet");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("cityBottomSheet");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("provinceBottomSheet");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("provinceBottomSheet");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("provinceBottomSheet");
                        throw null;
                    }
                    return;
                } else if (ordinal4 == 2) {
                    SettingsBaseBinding settingBinding = settingFragment.binding;
                    Intrinsics.checkNotNull(settingBinding);
                    // Settings reads its loading and error flags from getMainViewModel rather than
                    // getViewModel and applies them through setInAction and setStatus.
                    settingBinding.setInAction(settingFragment.getMainViewModel().loadingStatus);
                    return;
                } else if (ordinal4 == 3) {
                    SettingsBaseBinding settingBinding2 = settingFragment.binding;
                    Intrinsics.checkNotNull(settingBinding2);
                    settingBinding2.setStatus(settingFragment.getMainViewModel().errorStatus);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Each constructor sets kind together with its target, so the cast in onChanged always matches
     * the type passed in.
     */
    public StateObserver(MainActivity mainActivity) {
        this.kind = 0;
        this.target = mainActivity;
    }

    public StateObserver(AboutFragment aboutFragment) {
        this.kind = 1;
        this.target = aboutFragment;
    }

    public StateObserver(BooksFragment booksFragment) {
        this.kind = 2;
        this.target = booksFragment;
    }

    public StateObserver(CalenderFragment calenderFragment) {
        this.kind = 3;
        this.target = calenderFragment;
    }

    public StateObserver(SettingFragment settingFragment) {
        this.kind = 4;
        this.target = settingFragment;
    }
}
