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

/**
 * Base for the home screen binding. It keeps the clocks, images, included time info layout,
 * progress bar and text views as fields.
 */
public abstract class HomeBinding extends ViewDataBinding {

    public final TimeAnalogNew analogClock;

    public final ImageView imageOne;

    public final ImageView imgAction;

    public final TimeDigitalNew digitalClock;

    public final AbstractLoadingBinding loadingLayout;

    public final ProgressBar progressBar;

    public final TimeRegularTextView txtTitle;

    public final TimeNumRegularTextView txtValue;

    public final TimeRegularTextView labelOne;

    public final TimeRegularTextView labelTwo;

    public final TimeNumRegularTextView txtValueValue;

    public final ConstraintLayout quoteLayout;

    /**
     * mViewModel, mTime and mQuote are not set by this constructor and stay null until assigned. Code
     * that reads them must handle null.
     */
    public HomeLayoutModel mViewModel;

    public Time mTime;

    public Quote mQuote;

    /**
     * Arguments are positional and many share a type. For example, titleText, labelOne and
     * labelTwo are all TimeRegularTextView, so swapped arguments still compile.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TimeAnalogNew analogClock, ImageView imageOne, ImageView imageTwo,
        CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout eventContainer, TimeDigitalNew digitalClock,
        ImageView imageThree, AbstractLoadingBinding timeInfoInclude,
        ConstraintLayout holidayContainer, ConstraintLayout layoutToday, ConstraintLayout firstCardCalendar,
        TimeRegularTextView firstLabel, TimeRegularTextView secondLabel, TimeRegularTextView valueOne,
        LinearLayoutCompat containerDate, LinearLayoutCompat containerSunrise, LinearLayoutCompat containerSunset,
        ConstraintLayout containerTasbihTime, ConstraintLayout containerTodayWeather, ConstraintLayout containerContent,
        ProgressBar progressBar, ConstraintLayout root, NestedScrollView scroll, TimeRegularTextView titleText,
        TimeNumRegularTextView valueText, TimeRegularTextView labelOne, TimeRegularTextView labelTwo,
        TimeNumRegularTextView valueTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analogClock = analogClock;
        this.imageOne = imageOne;
        this.imgAction = imageTwo;
        this.digitalClock = digitalClock;
        this.loadingLayout = timeInfoInclude;
        this.progressBar = progressBar;
        this.txtTitle = titleText;
        this.txtValue = valueText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.txtValueValue = valueTwo;
        this.quoteLayout = root;
    }

    public abstract void setViewModel(HomeLayoutModel viewModel);

    public abstract void setTime(Time time);

    public abstract void setQuote(Quote quote);

}
