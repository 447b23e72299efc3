/*
 * Gives typed access to an event row's views: dateText, jalaliDayText, titleText and the
 * eventContainer layout. The constructor copies the view arguments a subclass has looked up into
 * these final fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

public abstract class EventBinding extends ViewDataBinding {

    public final TimeRegularTextView dateText;

    public final TimeNumMediumTextView jalaliDayText;

    public final ConstraintLayout eventContainer;

    public final TimeMediumTextView titleText;

    public EventBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TimeRegularTextView dateEvent, TimeNumMediumTextView jalaliDayEvent,
        ConstraintLayout rootLayout, ConstraintLayout subParentCalender, TimeMediumTextView titleEvent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateEvent;
        this.jalaliDayText = jalaliDayEvent;
        // rootLayout is stored as eventContainer, while the other fields keep their argument's
        // stem, for example dateEvent to dateText and titleEvent to titleText.
        this.eventContainer = rootLayout;
        this.titleText = titleEvent;
    }
}
