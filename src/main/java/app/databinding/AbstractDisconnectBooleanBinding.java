/*
 * Has the same disconnect screen contract, but visibility is a plain Boolean rather than an
 * observable, so a change reaches the views only when setVisible is called again;
 * LayoutDisconnectSuggestionBinding implements it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ConnectionState;

import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

public abstract class AbstractDisconnectBooleanBinding extends ViewDataBinding {

    /**
     * May be null; LayoutDisconnectSuggestionBinding reads null as false.
     */
    public Boolean visible;

    /**
     * Supplies the retry click handler that the subclass installs on button.
     */
    public ConnectionState presenter;

    public final AppCompatButton button;

    public final ConstraintLayout container;

    public AbstractDisconnectBooleanBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, TimeRegularTextView description, ImageView imgDisconnect, ConstraintLayout container, TimeMediumTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
    }

    public abstract void setPresenter(ConnectionState presenter);
    public abstract void setVisible(Boolean visible);

}
