// Stand-in for the analytics library's entry point (not served by any registry reachable here).
// It records that analytics was activated and does nothing else: no data leaves the device.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    private static YandexMetricaConfig activeConfig;
    private static boolean activityTracking;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        activityTracking = activeConfig != null;
    }
}
