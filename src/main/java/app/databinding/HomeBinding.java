/*
 * Declares the view and variable fields of the home screen binding: both clocks, two image views,
 * an included loading binding, a progress bar, five text views and the quote container. Subclasses
 * supply the views through the long positional constructor and must implement the three setters
 * for the view model, time and quote variables. Nothing here reads those variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.data.models.remote.quote.Quote;
import co.melvidor.time.data.models.remote.time.Time;
import co.melvidor.time.ui.custom.TimeAnalogNew;
import co.melvidor.time.ui.custom.TimeDigitalNew;
import co.melvidor.time.ui.custom.TimeNumRegularTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import contract.HomeLayoutModel;

public abstract class HomeBinding extends ViewDataBinding {

    public final TimeAnalogNew analogClock;

    public final ImageView btnMore;

    public final ImageView imgAction;

    public final TimeDigitalNew digitalClock;

    /**
     * This is an included layout's binding rather than a view; its own views are reached through
     * it.
     */
    public final AbstractLoadingBinding loadingLayout;

    public final ProgressBar progressBar;

    /**
     * The text fields differ in type: txtGregorianYear, txtQuotation and txtAuthor are
     * TimeRegularTextView, while txtHijriYear and txtJalaliYear are TimeNumRegularTextView.
     */
    public final TimeRegularTextView txtGregorianYear;

    public final TimeNumRegularTextView txtHijriYear;

    public final TimeRegularTextView txtQuotation;

    public final TimeRegularTextView txtAuthor;

    public final TimeNumRegularTextView txtJalaliYear;

    public final ConstraintLayout quoteLayout;

    /**
     * mViewModel, mTime and mQuote are not set by this constructor and stay null until assigned. Code
     * that reads them must handle null.
     */
    public HomeLayoutModel mViewModel;

    public Time mTime;

    public Quote mQuote;

    /**
     * Arguments are positional and many share a type. For example, txtGregorianYear, txtQuotation and
     * txtAuthor are all TimeRegularTextView, so swapped arguments still compile.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TimeAnalogNew analog, ImageView btnMore, ImageView imgAction,
        CollapsingToolbarLayout collapsingLayout, ConstraintLayout containerCalender, TimeDigitalNew digital,
        ImageView imgQuotation, AbstractLoadingBinding loadingLayout,
        ConstraintLayout innerGregorian, ConstraintLayout innerHijri, ConstraintLayout innerSolar,
        TimeRegularTextView labelGregorian, TimeRegularTextView labelHijri, TimeRegularTextView labelSolar,
        LinearLayoutCompat linearGregorian, LinearLayoutCompat linearHijri, LinearLayoutCompat linearSolar,
        ConstraintLayout parentGregorian, ConstraintLayout parentHijri, ConstraintLayout parentSolar,
        ProgressBar progressQuotation, ConstraintLayout quotationContainer, NestedScrollView scrollView, TimeRegularTextView txtGregorianYear,
        TimeNumRegularTextView txtHijriYear, TimeRegularTextView txtQuotation, TimeRegularTextView txtAuthor,
        TimeNumRegularTextView txtJalaliYear) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.analogClock = analog;
        this.btnMore = btnMore;
        this.imgAction = imgAction;
        this.digitalClock = digital;
        this.loadingLayout = loadingLayout;
        // The field is named progressBar but receives progressQuotation, and quoteLayout below
        // receives quotationContainer.
        this.progressBar = progressQuotation;
        this.txtGregorianYear = txtGregorianYear;
        this.txtHijriYear = txtHijriYear;
        this.txtQuotation = txtQuotation;
        this.txtAuthor = txtAuthor;
        this.txtJalaliYear = txtJalaliYear;
        this.quoteLayout = quotationContainer;
    }

    /**
     * Each setter has no body here; since the fields above are public, callers can also read the
     * variables directly.
     */
    public abstract void setViewModel(HomeLayoutModel viewModel);

    public abstract void setTime(Time time);

    public abstract void setQuote(Quote quote);

}
