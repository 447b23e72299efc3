/*
 * Runs a delayed step of the religious screen's city picker, with the step chosen by kind. Kind 0
 * closes the city sheet, reads city_id from preferences with the default_city_id resource as
 * fallback, and asks the view model for that city's religious times. Any other kind shows the city
 * sheet; ProvinceDismissTask posts this as kind 1, 500 ms after the province sheet closes.
 */
package app.ui.bridge;

import android.app.Dialog;

import prefs.AppPreferences;
import co.melvidor.time.R;
import co.melvidor.time.ui.fragment.ReligousFragment;

public final class CityDialogTask implements Runnable {
  public final int kind;
  public final ReligousFragment fragment;

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ReligousFragment it = fragment;
        Dialog bottomSheet = it.cityBottomSheet;
        bottomSheet.dismiss();
        int cityId = AppPreferences.getInt("city_id",
            it.getResources().getInteger(R.integer.default_city_id)
        );
        it.getViewModel().fetchReligiousTime(cityId);
        return;
      }
      default: {
        ReligousFragment it = fragment;
        try {
          Dialog bottomSheet = it.cityBottomSheet;
          bottomSheet.show();
        } catch (Exception ignored) {
          // failures to show the sheet are ignored
        }
        return;
      }
    }
  }

  public CityDialogTask(ReligousFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
