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

import viewmodel.HomeViewModel;

/**
 * Base for the home screen binding. It keeps the clocks, images, included time info layout,
 * progress bar and text views as fields.
 */
public abstract class HomeBinding extends ViewDataBinding {

    public final TimeAnalogNew analogClock;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final TimeDigitalNew digitalClock;

    public final AbstractLoadingBinding timeInfoInclude;

    public final ProgressBar progressBar;

    public final TimeRegularTextView titleText;

    public final TimeNumRegularTextView valueText;

    public final TimeRegularTextView labelOne;

    public final TimeRegularTextView labelTwo;

    public final TimeNumRegularTextView valueTwo;

    /**
     * viewModel, time and quote are not set by this constructor and stay null until assigned. Code
     * that reads them must handle null.
     */
    public HomeViewModel viewModel;

    public Time time;

    public Quote quote;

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
        this.imageTwo = imageTwo;
        this.digitalClock = digitalClock;
        this.timeInfoInclude = timeInfoInclude;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setTime(Time time);

    public abstract void setQuote(Quote quote);

}
