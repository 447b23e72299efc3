package co.melvidor.time.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.lang.ref.WeakReference;

/**
 * Keeps the app's process alive for the date notification on older Android versions; while it
 * runs, instance points at it so the notification can be posted in the foreground through it.
 */
public class ApplicationService extends Service {
    public static WeakReference<ApplicationService> instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = new WeakReference<>(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
