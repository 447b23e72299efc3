package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.data.models.remote.time.Time;
import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumDemiTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;
import co.melvidor.time.ui.custom.TimeNumRegularTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

/**
 * Base for the convert screen header. Subclasses pass views in exactly this parameter order. Only
 * some are kept, and a field name does not always match the parameter it comes from.
 */
public abstract class ConvertHeaderBinding extends ViewDataBinding {

    public final TimeNumDemiTextView numDemiPrimary;
    public final ConstraintLayout containerLayout;
    public final TimeNumMediumTextView numMediumPrimary;
    public final TimeDemiTextView demiLabel;
    public final TimeMediumTextView mediumLabelFirst;
    public final TimeMediumTextView mediumLabelSecond;
    public final TimeRegularTextView regularLabel;
    public final TimeNumDemiTextView numDemiSecondary;
    public final TimeMediumTextView mediumTitle;
    public final TimeNumMediumTextView numMediumSecondary;
    public final TimeNumRegularTextView numRegular;
    public final AbstractLoadingBinding loadingLayout;
    public final ConstraintLayout contentLayout;
    public final TimeNumDemiTextView numDemiThird;
    public final TimeNumDemiTextView numDemiFourth;
    public final TimeMediumTextView mediumSubtitle;
    public final TimeNumMediumTextView numMediumThird;
    public final TimeNumRegularTextView numRegularSecond;
    public final Spinner spinner;

    /**
     * Set through setTime and read by the subclass's executeBindings.
     */
    public Time time;
    public androidx.databinding.ObservableBoolean inAction;

    public static final int NO_ID = 0;

    /**
     * Parameters not assigned below hold their positions but are not stored. These are dummy, the
     * image views, the inner, linear and label views, and most parent layouts.
     */
    public ConvertHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TimeNumDemiTextView numDemiPrimary, ConstraintLayout containerCalender, TimeNumMediumTextView dateConvert
            , View dummy, TimeDemiTextView demiLabel, TimeMediumTextView mediumLabelFirst
            , TimeMediumTextView mediumLabelSecond, TimeRegularTextView regularLabel, TimeNumDemiTextView numDemiSecondary
            , TimeMediumTextView mediumTitle, TimeNumMediumTextView numMediumSecondary
            , TimeNumRegularTextView numRegular, ImageView imgArrow, ImageView imgConstellation, ImageView imgDate
            , AbstractLoadingBinding loadingLayout
            , ConstraintLayout innerConstellation, ConstraintLayout innerGregorian, ConstraintLayout innerHijri
            , ConstraintLayout innerIntervals, ConstraintLayout innerSolar
            , TimeNumDemiTextView numDemiThird, TimeNumDemiTextView numDemiFourth, TimeMediumTextView mediumSubtitle
            , TimeNumMediumTextView numMediumThird, TimeNumRegularTextView numRegularSecond
            , TimeRegularTextView labelConstellation, TimeRegularTextView regularLabelConvert
            , TimeRegularTextView regularLabelDate, TimeRegularTextView regularLabelGregorian
            , TimeRegularTextView regularLabelHijri, TimeRegularTextView regularLabelIntervals
            , TimeRegularTextView regularLabelSolar, LinearLayoutCompat linearGregorian
            , LinearLayoutCompat linearHijri, LinearLayoutCompat linearSolar
            , ConstraintLayout parentConstellation, ConstraintLayout parentConvert
            , ConstraintLayout parentDate, ConstraintLayout parentGregorian, ConstraintLayout parentHijri
            , ConstraintLayout parentIntervals, ConstraintLayout parentSolar, Spinner typeConvert) {

        super(_bindingComponent, _root, _localFieldCount);
        this.numDemiPrimary = numDemiPrimary;
        // numMediumPrimary holds the view passed as dateConvert.
        this.numMediumPrimary = dateConvert;
        this.demiLabel = demiLabel;
        this.mediumLabelFirst = mediumLabelFirst;
        this.mediumLabelSecond = mediumLabelSecond;
        this.regularLabel = regularLabel;
        this.numDemiSecondary = numDemiSecondary;
        this.mediumTitle = mediumTitle;
        this.numMediumSecondary = numMediumSecondary;
        this.numRegular = numRegular;
        this.loadingLayout = loadingLayout;
        this.numDemiThird = numDemiThird;
        this.numDemiFourth = numDemiFourth;
        this.mediumSubtitle = mediumSubtitle;
        this.numMediumThird = numMediumThird;
        this.numRegularSecond = numRegularSecond;
        // contentLayout is parentDate and containerLayout is parentIntervals; containerCalender is
        // not stored.
        this.contentLayout = parentDate;
        this.containerLayout = parentIntervals;
        this.spinner = typeConvert;
    }

    /**
     * Implementations store the time and schedule a rebind of the texts derived from it.
     */
    public abstract void setTime(Time time);

    /**
     * The flags the included overlays follow; a rebind hands them on again.
     */
    public abstract void setInAction(androidx.databinding.ObservableBoolean inAction);
}
