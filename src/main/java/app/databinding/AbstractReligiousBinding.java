/*
 * Declares the views and variables of the religious times screen. A subclass passes every mapped
 * view to the constructor, which keeps a subset as fields: the six time text views, the city and
 * province click targets, the included loading and disconnect bindings, and the title and label
 * views. The variable fields hold the last values given to the abstract setters. The subclass
 * turns those values into text, click listeners and overlay state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.data.models.remote.religious.Religious;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumDemiTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import contract.ActionHandler;
import app.viewmodel.ConnectionState;

public abstract class AbstractReligiousBinding extends ViewDataBinding {

    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Bindings of the included overlays; the subclass forwards the two flags and the view model to
     * them and runs their bindings after its own.
     */
    public final AbstractDisconnectBinding disconnectLayout;
    public final AbstractLoadingBinding loadingLayout;
    /**
     * Click targets: the subclass attaches the city listener to parentCity and the province
     * listener to parentProvince when an action handler is set, and passes null listeners when the
     * handler is null.
     */
    public final ConstraintLayout parentCity;
    public final ConstraintLayout parentProvince;
    public final TimeMediumTextView showMapText;
    /**
     * Each text view gets the string from the matching getter of the Religious data, for example
     * azanNoonText from getAzan_noon and sunsetText from getSunset.
     */
    public final TimeNumDemiTextView azanNoonText;
    public final TimeNumDemiTextView azanMorningText;
    public final TimeNumDemiTextView midNightText;
    public final TimeNumDemiTextView azanNightText;
    public final TimeNumDemiTextView sunriseText;
    public final TimeNumDemiTextView sunsetText;
    /**
     * These title views carry no binding expression and the subclass's binding code does not write
     * to them.
     */
    public final TimeRegularTextView dhuhrTitle;
    public final TimeRegularTextView fajrTitle;
    public final TimeRegularTextView ishaTitle;
    public final TimeRegularTextView maghribTitle;
    public final TimeRegularTextView sunriseTitle;
    public final TimeRegularTextView sunsetTitle;
    public final TimeMediumTextView cityText;
    public final TimeMediumTextView provinceText;

    /**
     * Last values given to the setters below; the subclass reads all of them once at the start of
     * each executeBindings pass.
     */
    public ActionHandler mActionHandler;
    public ObservableBoolean mLoadingVisible;
    public ObservableBoolean mDisconnectVisible;
    public ConnectionState mViewModel;
    public Religious mReligious;

    /**
     * Parameter order must match the subclass's casts, which take each view from its binding
     * index; swapping two views of the same type would still compile but bind the wrong view.
     */
    public AbstractReligiousBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CollapsingToolbarLayout collapsingToolbar, ConstraintLayout containerProvince,
            View divider3, View dividerDhuhr, View dividerFajr, View dividerIsha, View dividerMaghrab,
            View dividerSunrise, ImageView imgCity, ImageView imgDhuhr, ImageView imgFajr,
            ImageView imgIsha, ImageView imgLocation, ImageView imgMaghrab, ImageView imgProvince,
            ImageView imgSunrise, ImageView imgSunset, AbstractDisconnectBinding disconnectLayout,
            AbstractLoadingBinding loadingLayout, ConstraintLayout innerProvince,
            TimeRegularTextView labelCity, TimeRegularTextView labelProvince,
            ConstraintLayout parentCity, ConstraintLayout parentProvince,
            ConstraintLayout parentShowOnMap, NestedScrollView scrollView,
            TimeMediumTextView showMapText, TimeNumDemiTextView azanNoonText,
            TimeNumDemiTextView azanMorningText, TimeNumDemiTextView midNightText,
            TimeNumDemiTextView azanNightText, ConstraintLayout timeParent,
            TimeNumDemiTextView sunriseText, TimeNumDemiTextView sunsetText,
            TimeRegularTextView dhuhrTitle, TimeRegularTextView fajrTitle,
            TimeRegularTextView ishaTitle, TimeRegularTextView maghribTitle,
            TimeRegularTextView sunriseTitle, TimeRegularTextView sunsetTitle,
            TimeNumMediumTextView titleTimeLeft, TimeMediumTextView cityText,
            TimeMediumTextView provinceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.disconnectLayout = disconnectLayout;
        this.loadingLayout = loadingLayout;
        this.parentCity = parentCity;
        this.parentProvince = parentProvince;
        this.showMapText = showMapText;
        this.azanNoonText = azanNoonText;
        this.azanMorningText = azanMorningText;
        this.midNightText = midNightText;
        this.azanNightText = azanNightText;
        this.sunriseText = sunriseText;
        this.sunsetText = sunsetText;
        this.dhuhrTitle = dhuhrTitle;
        this.fajrTitle = fajrTitle;
        this.ishaTitle = ishaTitle;
        this.maghribTitle = maghribTitle;
        this.sunriseTitle = sunriseTitle;
        this.sunsetTitle = sunsetTitle;
        this.cityText = cityText;
        this.provinceText = provinceText;
    }

    /**
     * Sets the handler whose onCityClick and onProvinceClick methods the subclass's click
     * listeners call.
     */
    public abstract void setActionHandler(ActionHandler actionHandler);

    /**
     * Sets the state that the subclass hands to the disconnect overlay as its presenter.
     */
    public abstract void setViewModel(ConnectionState viewModel);

    /**
     * Sets the data whose six time strings fill the time text views; a null value, or null data
     * inside it, passes null for each.
     */
    public abstract void setReligious(Religious religious);

    /**
     * The flags the included overlays follow; a rebind hands them on again.
     */
    public abstract void setLoadingVisible(ObservableBoolean loadingVisible);

    /**
     * Sets the flag that the subclass forwards to the disconnect overlay's setVisible.
     */
    public abstract void setDisconnectVisible(ObservableBoolean disconnectVisible);
}
