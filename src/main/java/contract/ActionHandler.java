package contract;

import android.view.View;

/**
 * The religious layout's actionHandler variable: the province and city rows call these.
 */
public interface ActionHandler {

    void onCityClick(View view);

    void onProvinceClick(View view);
}
