/*
 * Declares the view references and bound variables for the convert layout, which its concrete
 * subclass fills by position from the mapped slot array. It stores only a subset of the views
 * passed in. It leaves setTime and setInAction abstract so the subclass can attach its dirty-bit
 * bookkeeping to them.
 */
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

public abstract class ConvertHeaderBinding extends ViewDataBinding {

    /**
     * These public final fields give callers direct access to the views and are fixed once the
     * constructor assigns them.
     */
    public final TimeNumDemiTextView txtAstrologicalSign;
    public final ConstraintLayout parentIntervals;
    public final TimeNumMediumTextView date;
    public final TimeDemiTextView txtGregorianDay;
    public final TimeMediumTextView txtGregorianDayTitle;
    public final TimeMediumTextView txtGregorianMonthTitle;
    public final TimeRegularTextView txtGregorianYear;
    public final TimeNumDemiTextView txtHijriDay;
    public final TimeMediumTextView txtHijriDayTitle;
    public final TimeNumMediumTextView txtHijriMonthTitle;
    public final TimeNumRegularTextView txtHijriYear;
    public final AbstractLoadingBinding loadingLayout;
    public final ConstraintLayout parentDate;
    public final TimeNumDemiTextView intervals;
    public final TimeNumDemiTextView txtJalaliDay;
    public final TimeMediumTextView txtJalaliDayTitle;
    public final TimeNumMediumTextView txtJalaliMonthTitle;
    public final TimeNumRegularTextView txtJalaliYear;
    public final Spinner spinner;

    /**
     * Read by the subclass's executeBindings. Set them through setTime and setInAction, because
     * assigning the fields directly sets no dirty bit and schedules no rebind.
     */
    public Time time;
    public androidx.databinding.ObservableBoolean inAction;

    public static final int NO_ID = 0;

    /**
     * Parameter order is the contract with the subclass's super call, which passes values by
     * position. Reordering here without reordering there binds the wrong views or throws
     * ClassCastException.
     */
    public ConvertHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TimeNumDemiTextView txtAstrologicalSign, ConstraintLayout containerCalender, TimeNumMediumTextView date
            , View dummy, TimeDemiTextView txtGregorianDay, TimeMediumTextView txtGregorianDayTitle
            , TimeMediumTextView txtGregorianMonthTitle, TimeRegularTextView txtGregorianYear, TimeNumDemiTextView txtHijriDay
            , TimeMediumTextView txtHijriDayTitle, TimeNumMediumTextView txtHijriMonthTitle
            , TimeNumRegularTextView txtHijriYear, ImageView imgArrow, ImageView imgConstellation, ImageView imgDate
            , AbstractLoadingBinding loadingLayout
            , ConstraintLayout innerConstellation, ConstraintLayout innerGregorian, ConstraintLayout innerHijri
            , ConstraintLayout innerIntervals, ConstraintLayout innerSolar
            , TimeNumDemiTextView intervals, TimeNumDemiTextView txtJalaliDay, TimeMediumTextView txtJalaliDayTitle
            , TimeNumMediumTextView txtJalaliMonthTitle, TimeNumRegularTextView txtJalaliYear
            , TimeRegularTextView labelConstellation, TimeRegularTextView regularLabelConvert
            , TimeRegularTextView regularLabelDate, TimeRegularTextView regularLabelGregorian
            , TimeRegularTextView regularLabelHijri, TimeRegularTextView regularLabelIntervals
            , TimeRegularTextView regularLabelSolar, LinearLayoutCompat linearGregorian
            , LinearLayoutCompat linearHijri, LinearLayoutCompat linearSolar
            , ConstraintLayout parentConstellation, ConstraintLayout parentConvert
            , ConstraintLayout parentDate, ConstraintLayout parentGregorian, ConstraintLayout parentHijri
            , ConstraintLayout parentIntervals, ConstraintLayout parentSolar, Spinner typeConvert) {

        // _localFieldCount sizes the library's table of observed local fields; the subclass passes
        // 2.
        super(_bindingComponent, _root, _localFieldCount);
        // Of the many views accepted, only the calendar text views, date, intervals,
        // loadingLayout, parentDate, parentIntervals and the spinner are kept. The image, label,
        // inner, linear and other parent views are dropped.
        this.txtAstrologicalSign = txtAstrologicalSign;
        this.date = date;
        this.txtGregorianDay = txtGregorianDay;
        this.txtGregorianDayTitle = txtGregorianDayTitle;
        this.txtGregorianMonthTitle = txtGregorianMonthTitle;
        this.txtGregorianYear = txtGregorianYear;
        this.txtHijriDay = txtHijriDay;
        this.txtHijriDayTitle = txtHijriDayTitle;
        this.txtHijriMonthTitle = txtHijriMonthTitle;
        this.txtHijriYear = txtHijriYear;
        this.loadingLayout = loadingLayout;
        this.intervals = intervals;
        this.txtJalaliDay = txtJalaliDay;
        this.txtJalaliDayTitle = txtJalaliDayTitle;
        this.txtJalaliMonthTitle = txtJalaliMonthTitle;
        this.txtJalaliYear = txtJalaliYear;
        // spinner holds the typeConvert view; containerCalender is
        // not stored.
        this.parentDate = parentDate;
        this.parentIntervals = parentIntervals;
        this.spinner = typeConvert;
    }

    /**
     * Implementations mark the time bit and request a rebind.
     */
    public abstract void setTime(Time time);

    /**
     * The flags the included overlays follow; a rebind hands them on again.
     */
    public abstract void setInAction(androidx.databinding.ObservableBoolean inAction);
}
