/*
 * Application start-up: rebuilds the shared preference store from the application context, sets
 * the process default time zone to a fixed GMT+3:30 offset, then activates Yandex AppMetrica with
 * a key read from string resources.
 */
package co.melvidor.time.base;

import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceStore;

import android.content.Context;

import co.melvidor.time.R;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import app.di.HiltApplication;

import java.util.TimeZone;

import prefs.AppPreferences;
import prefs.PrefsBackend;

public final class BaseApplication extends HiltApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        Intrinsics.checkNotNullParameter(context, "Context");
        // The old store is cleared first, and the new one is assigned only after PrefsBackend has
        // been built from the context.
        AppPreferences.store = null;
        PrefsBackend prefsBackend = new PrefsBackend(context);
        AppPreferences.store = new PreferenceStore(prefsBackend);

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+3:30"));
        YandexMetricaConfig yandexMetricaConfig = YandexMetricaConfig.newConfigBuilder(getApplicationContext().getString(R.string.metrica_key)).build();

        YandexMetrica.activate(this, yandexMetricaConfig);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
