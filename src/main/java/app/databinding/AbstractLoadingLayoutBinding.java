/*
 * Base for a loading overlay binding: it keeps the root ConstraintLayout, whose visibility a
 * subclass drives from the observable flag held in mModel, and declares setModel to supply that
 * flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

public abstract class AbstractLoadingLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ObservableBoolean mModel;

    public AbstractLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ProgressBar progressBar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setModel(ObservableBoolean model);

}
