/*
 * Declares the splash layout's kept view references and bound variables, which a concrete subclass
 * fills by passing the mapped views by position. Its three setters are abstract so the subclass
 * can record dirty bits and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the splash layout. Of the image views passed in, only imgSeason is kept.
 */
public abstract class SplashBinding extends ViewDataBinding {

    public final ImageView imgSeason;
    public final AbstractDisconnectBinding disconnectLayout;
    public final AbstractLoadingLayoutBinding loadingLayout;

    /**
     * Read by the subclass's executeBindings. Set them through the setters, since a direct
     * assignment schedules no rebind.
     */
    public app.viewmodel.ConnectionState connectionState;
    public androidx.databinding.ObservableBoolean inAction;
    public androidx.databinding.ObservableBoolean status;

    public static final int NO_ID = 0;

    /**
     * Parameter order is the positional contract that the subclass's super call must follow.
     */
    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgMelvidor, ImageView imgSeason, AbstractDisconnectBinding disconnectLayout
            , AbstractLoadingLayoutBinding loadingLayout, ImageView logo
            , RelativeLayout middleContainer, LinearLayoutCompat parentLogo, ImageView textLogo) {

        super(_bindingComponent, _root, _localFieldCount);
        this.imgSeason = imgSeason;
        this.disconnectLayout = disconnectLayout;
        this.loadingLayout = loadingLayout;
    }

    public abstract void setConnectionState(app.viewmodel.ConnectionState connectionState);

    /**
     * The flags the included overlays follow; a rebind hands them on again.
     */
    public abstract void setInAction(androidx.databinding.ObservableBoolean inAction);

    public abstract void setStatus(androidx.databinding.ObservableBoolean status);
}
