package contract;

import android.view.View;

/**
 * The home layout's viewModel variable: its refresh control calls onQuoteRefresh.
 */
public interface MainViewModel2 {

    void onQuoteRefresh(View view);
}
