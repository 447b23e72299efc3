/*
 * Gives typed access to a day name cell: its container and the text view showing the name, both
 * stored from views a subclass has found.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeMediumTextView;

public abstract class DayNameBinding extends ViewDataBinding {

    public final TimeMediumTextView dayNameText;

    public DayNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, ConstraintLayout subParentCalender, TimeMediumTextView dayName) {
        super(_bindingComponent, _root, _localFieldCount);
        // dayNameContainer is declared below the constructor but, being final, is still assigned
        // exactly once here.
        this.dayNameContainer = root;
        this.dayNameText = dayName;
    }

    public final ConstraintLayout dayNameContainer;
}
