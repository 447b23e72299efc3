/*
 * Handles a province chosen by list position. It shows the province title, resets the city label
 * to the select-city string, stores the title under "province" and passes that province's cities
 * to the fragment. It then schedules a ProvinceDismissTask on the main thread. All of these steps
 * act on the same SettingFragment and Provinces captured at construction.
 */
package app.ui.bridge;

import android.os.Handler;
import android.os.Looper;

import prefs.AppPreferences;
import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.locations.City;
import co.melvidor.time.data.models.remote.locations.Provinces;
import co.melvidor.time.ui.fragment.SettingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ProvinceSelectFunction extends Lambda implements Function1 {
    public final SettingFragment fragment;
    public final Provinces provinces;

    public ProvinceSelectFunction(Provinces provinces, SettingFragment settingFragment) {
        super(1);
        this.provinces = provinces;
        this.fragment = settingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The position indexes provinces.getData() directly; a position out of range throws before
        // any view or preference changes.
        int position = ((Number) obj).intValue();
        String title = provinces.getData().get(position).getTitle();
        fragment.binding.provinceName.setText(title);

        fragment.binding.cityName.setText(fragment.getResources().getString(R.string.select_city));
        // The title, not the position, is what gets stored in preferences.
        AppPreferences.put("province", title);
        List<City> cities = provinces.getData().get(position).getCities();
        fragment.showCities(cities);

        // After 500 ms a ProvinceDismissTask runs on the main thread and receives this same
        // handler.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ProvinceDismissTask(fragment, handler), 500L);
        return Unit.INSTANCE;
    }
}
