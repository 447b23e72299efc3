package viewmodel;

import android.view.View;

/**
 * The settings layout's settings variable: the location row calls onProvinceClick.
 */
public interface ActionsViewModel {

    void onProvinceClick(View view);
}
