/*
 * Gives callers typed access to the views of one calendar day cell: three day number texts and
 * their container, stored in final fields by the constructor from views a subclass has already
 * looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeNumDemiTextView;
import co.melvidor.time.ui.custom.TimeNumRegularTextView;

public abstract class CalendarDayBinding extends ViewDataBinding {

    public final TextView dayBase2Text;

    public final TimeNumRegularTextView dayBase3Text;

    public final TimeNumDemiTextView dayBase1Text;

    public final ConstraintLayout dayContainer;

    public CalendarDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView gregorianDay, TimeNumRegularTextView hijriDay, TimeNumDemiTextView jalaliDay,
        ConstraintLayout rootLayout, ConstraintLayout subParentCalender) {
        super(_bindingComponent, _root, _localFieldCount);
        // Names do not line up: gregorianDay is stored as dayBase2Text, hijriDay as dayBase3Text
        // and jalaliDay as dayBase1Text.
        this.dayBase2Text = gregorianDay;
        this.dayBase3Text = hijriDay;
        this.dayBase1Text = jalaliDay;
        this.dayContainer = rootLayout;
    }
}
