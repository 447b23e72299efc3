package co.melvidor.time.services;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import e7.Result;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l1.PeriodicWorkRequest;

import m1.UniqueWorkRequest;
import m1.WorkManager;

import app.ui.SystemHelpers;

import v4.Results;

import y.SystemServiceProvider;

public class BroadcastReceivers extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a context nothing below can be scheduled or started.
        if (context == null) {
            return;
        } else {
            String intentAction = intent != null ? intent.getAction() : null;
            if (intentAction != null) {
                // The actions fall into three groups. Some schedule a restart and stop. Some fall
                // out of the switch to keep periodic updates running. Any other action is ignored.
                switch (intentAction) {
                    case Intent.ACTION_SCREEN_ON: // this is when mobile screen is on
                    case "BROADCAST_UPDATE_APP":
                    case Intent.ACTION_TIMEZONE_CHANGED: // the phone's timezone is changed
                    case Intent.ACTION_TIME_CHANGED: // the phone's clock is changed
                    case Intent.ACTION_DATE_CHANGED: // the phone's date is changed
                        SystemHelpers.scheduleAppRestart(context);
                        return;
                    // These break rather than return, so they reach the WorkManager or service
                    // logic below.
                    case "android.intent.action.PHONE_STATE":
                    case "BROADCAST_RESTART_APP":
                    case Intent.ACTION_BOOT_COMPLETED: //The phone is just boot
                        break;
                    case "BROADCAST_ALARM":
                        String prayerName = intent.getStringExtra("prayer_name");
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
                    Object result;
                    try {
                        WorkManager workManager = WorkManager.getInstance(context);
                        // The work repeats hourly and goes under the single name "update", so
                        // repeated broadcasts address the same work and don't add separate jobs.
                        PeriodicWorkRequest updateRequest = (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(UpdateWorker.class, 1L, TimeUnit.HOURS).build();
                        result = new UniqueWorkRequest(workManager, "update", 1, Collections.singletonList(updateRequest), null).enqueue();
                    } catch (Throwable e) {
                        // Failures are caught and handed to errorHandler instead of escaping
                        // onReceive. The receiver returns either way.
                        result = Results.createFailure(e);
                    }
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        SystemHelpers.errorHandler.invoke(error);
                    }
                    return;
                }

                // Otherwise make sure ApplicationService is running
                ActivityManager activityManager = SystemServiceProvider.getSystemService(context, ActivityManager.class);
                boolean isServiceRunning = false;
                if (activityManager != null) {
                    Object result;
                    try {
                        // Integer.MAX_VALUE asks for every running service, so the class-name
                        // match below can't miss ApplicationService because of a cap.
                        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
                        boolean found = false;
                        Iterator<ActivityManager.RunningServiceInfo> iterator = runningServices.iterator();
                        while (iterator.hasNext()) {
                            ActivityManager.RunningServiceInfo info = iterator.next();
                            if (ApplicationService.class.getName().equals(info.service.getClassName())) {
                                found = true;
                                break;
                            }
                        }
                        result = found;
                    } catch (Throwable e) {
                        result = Results.createFailure(e);
                    }
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        SystemHelpers.errorHandler.invoke(error);
                    }
                    // A failed lookup, or a null ActivityManager, leaves isServiceRunning false,
                    // so a start is still attempted.
                    Boolean running = (Boolean) (!(result instanceof Result.Failure) ? result : null);
                    if (running != null) {
                        isServiceRunning = running;
                    }
                }
                if (!isServiceRunning) {
                    Object result;
                    try {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // On API 26 and up the service is first started as a foreground service.
                        // The plain startService below then runs on every API level.
                        if (sdkInt >= 26) {
                            Intent serviceIntent = new Intent(context, ApplicationService.class);
                            if (sdkInt >= 26) {
                                SystemServiceProvider.Api26.startForegroundService(context, serviceIntent);
                            } else {
                                context.startService(serviceIntent);
                            }
                        }
                        // The returned ComponentName becomes the result, so only a thrown
                        // exception counts as a failure.
                        result = context.startService(new Intent(context, ApplicationService.class));
                    } catch (Throwable e) {
                        result = Results.createFailure(e);
                    }
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        SystemHelpers.errorHandler.invoke(error);
                        return;
                    }
                }
            } else {
                return;
            }
        }
    }
}
