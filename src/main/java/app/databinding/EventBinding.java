package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

/**
 * Base for an event row that exposes the Jalali day, title, date and root layout views. Subclasses
 * pass these views already cast from their mapped slots.
 */
public abstract class EventBinding extends ViewDataBinding {

    public final TimeRegularTextView dateEvent;

    public final TimeNumMediumTextView jalaliDayEvent;

    public final ConstraintLayout rootLayout;

    public final TimeMediumTextView titleEvent;

    public EventBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TimeRegularTextView dateEvent, TimeNumMediumTextView jalaliDayEvent,
        ConstraintLayout rootLayout, ConstraintLayout subParentCalender, TimeMediumTextView titleEvent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateEvent = dateEvent;
        this.jalaliDayEvent = jalaliDayEvent;
        this.rootLayout = rootLayout;
        this.titleEvent = titleEvent;
    }
}
