/*
 * Runs when a province row is picked and receives the row position as a Number. It looks up that
 * province, shows its title, resets the city label to the select_city prompt, saves the title
 * under the "province" preference and loads the province's cities into the fragment. After 500 ms
 * it posts ProvinceDismissTask, which closes the province sheet and, 500 ms later, shows the city
 * sheet already filled with these cities.
 */
package app.ui.bridge;

import android.os.Handler;
import android.os.Looper;

import app.databinding.AbstractReligiousBinding;
import prefs.AppPreferences;
import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.locations.Data;
import co.melvidor.time.data.models.remote.locations.Provinces;
import co.melvidor.time.ui.fragment.ReligousFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProvinceSelectHandler extends Lambda implements Function1 {
  public final Provinces provinces;
  public final ReligousFragment fragment;

  @Override
  public Object invoke(Object value) {
    int pos = ((Number) value).intValue();
    // A position outside provinces.getData() makes get throw IndexOutOfBoundsException before
    // anything is shown or saved.
    Data data = provinces.getData().get(pos);
    String title = data.getTitle();
    AbstractReligiousBinding binding = fragment.binding;
    binding.provinceText.setText(title);
    binding.cityText.setText(fragment.getResources().getString(R.string.select_city));
    AppPreferences.putString("province", title);
    List cities = data.getCities();
    fragment.showCities(cities);
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new ProvinceDismissTask(fragment, handler), 500L);
    return Unit.INSTANCE;
  }

  public ProvinceSelectHandler(Provinces provinces, ReligousFragment fragment) {
    super(1);
    this.provinces = provinces;
    this.fragment = fragment;
  }
}
