package app.viewmodel;

import android.view.View;

/**
 * The disconnect layout's presenter: its retry button calls onRetryClick.
 */
public interface ConnectionState {

    void onRetryClick(View view);
}
