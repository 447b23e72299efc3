/*
 * Declares the shape of a disconnect screen binding. It keeps the retry button and the container,
 * and holds a ConnectionState presenter and an ObservableBoolean visibility flag. Subclasses such
 * as LayoutDisconnectBinding fill these through the abstract setters and turn them into view
 * updates in their binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ConnectionState;

import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

public abstract class AbstractDisconnectBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter. Because it is observable, the subclass can react to later
     * set() calls without another setter call.
     */
    public ObservableBoolean visible;

    public ConnectionState presenter;

    public final AppCompatButton button;

    public final ConstraintLayout container;

    public AbstractDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, TimeRegularTextView description, ImageView imgDisconnect, ConstraintLayout container, TimeMediumTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
    }

    public abstract void setPresenter(ConnectionState presenter);
    public abstract void setVisible(ObservableBoolean visible);

}
