package contract;

import android.view.View;

import androidx.databinding.ObservableBoolean;

/**
 * The home layout's viewModel variable: its refresh control calls onQuoteRefresh, and its loading
 * overlay follows getDashboardToggled.
 */
public interface HomeLayoutModel {

    void onQuoteRefresh(View view);

    ObservableBoolean getDashboardToggled();
}
