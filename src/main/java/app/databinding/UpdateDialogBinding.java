/*
 * Gives typed access to the update dialog's description text and its update and ignore controls,
 * stored by the constructor from views a subclass has found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeMediumTextView;

public abstract class UpdateDialogBinding extends ViewDataBinding {

    public final TimeMediumTextView btnIgnore;

    public final AppCompatButton btnUpdate;

    public final TimeMediumTextView txtDescription;

    public UpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TimeMediumTextView btnIgnore, AppCompatButton btnUpdate, ImageView imgIcon,
        TimeMediumTextView txtDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        // btnIgnore is a TimeMediumTextView, not a button class, so click handling attaches to it
        // as to any view.
        this.btnIgnore = btnIgnore;
        this.btnUpdate = btnUpdate;
        this.txtDescription = txtDescription;
    }
}
