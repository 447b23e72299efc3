/*
 * Declares a loading overlay binding that keeps its container and an ObservableBoolean visibility
 * flag; LoadingLayoutBinding implements setVisible, and HomeFragmentLayoutBinding feeds it the
 * view model's dashboard toggle.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoadingBinding extends ViewDataBinding {

    public ObservableBoolean visible;

    public final ConstraintLayout container;

    public AbstractLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setVisible(ObservableBoolean visible);

}
