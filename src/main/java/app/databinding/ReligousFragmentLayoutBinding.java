/*
 * Binds the religious times screen by turning a Religious value into six time strings and an
 * ActionHandler into click listeners on the city and province parents. It also passes two
 * ObservableBoolean flags and a ConnectionState into the included loading and disconnect layouts.
 * Setters and observed changes OR bits into mDirtyFlags (0x1 loading flag, 0x2 and 0x4 the
 * includes, 0x8 disconnect flag, 0x10 view model, 0x20 religious data, 0x40 handler, 0x80 full
 * rebind) and call requestRebind. executeBindings takes and clears the bits under the lock,
 * recomputes and applies only what they select, then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.religious.Data;
import co.melvidor.time.data.models.remote.religious.Religious;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumDemiTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import contract.ActionHandler;
import app.viewmodel.ConnectionState;

public class ReligousFragmentLayoutBinding extends AbstractReligiousBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // 44 slots: index 0 is the root, 1 to 8 are views with binding expressions, 9 and 10 are
        // the includes inside the root, and 11 to 43 are the id-mapped views below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(44);
        includedLayouts.setIncludes(0, new String[]{"loading_layout", "layout_disconnect"}, new int[]{9, 10},
                new int[]{R.layout.loading_layout, R.layout.layout_disconnect});
        viewIdMap = new SparseIntArray();
        // Views without expressions are found by id only; each index must stay unique and agree
        // with the casts in the constructor.
        viewIdMap.put(R.id.collapsing_religous, 11);
        viewIdMap.put(R.id.container_province, 12);
        viewIdMap.put(R.id.inner_province, 13);
        viewIdMap.put(R.id.txt_province, 14);
        viewIdMap.put(R.id.label_province, 15);
        viewIdMap.put(R.id.img_province, 16);
        viewIdMap.put(R.id.divider, 17);
        viewIdMap.put(R.id.label_city, 18);
        viewIdMap.put(R.id.txt_city, 19);
        viewIdMap.put(R.id.img_city, 20);
        viewIdMap.put(R.id.parent_showOnMap, 21);
        viewIdMap.put(R.id.show_map, 22);
        viewIdMap.put(R.id.img_location, 23);
        viewIdMap.put(R.id.scrollView, 24);
        viewIdMap.put(R.id.time_parent, 25);
        viewIdMap.put(R.id.title_time_left, 26);
        viewIdMap.put(R.id.img_fajr, 27);
        viewIdMap.put(R.id.title_fajr, 28);
        viewIdMap.put(R.id.divider_fajr, 29);
        viewIdMap.put(R.id.img_sunrise, 30);
        viewIdMap.put(R.id.title_sunrise, 31);
        viewIdMap.put(R.id.divider_sunrise, 32);
        viewIdMap.put(R.id.img_dhuhr, 33);
        viewIdMap.put(R.id.title_dhuhr, 34);
        viewIdMap.put(R.id.divider_dhuhr, 35);
        viewIdMap.put(R.id.img_sunset, 36);
        viewIdMap.put(R.id.title_sunset, 37);
        viewIdMap.put(R.id.divider_maghrab, 38);
        viewIdMap.put(R.id.img_maghrab, 39);
        viewIdMap.put(R.id.title_maghrab, 40);
        viewIdMap.put(R.id.divider_isha, 41);
        viewIdMap.put(R.id.img_isha, 42);
        viewIdMap.put(R.id.title_isha, 43);
    }


    /**
     * Cached listeners are created on the first bind that has a handler and reused afterwards;
     * only their handler field changes.
     */
    public ReligousFragmentLayoutBinding.ProvinceClickListener provinceListener;
    public ReligousFragmentLayoutBinding.CityClickListener cityListener;

    // Bit flags of pending changes, one bit per observed field or variable
    public long mDirtyFlags = -1L;

    public ReligousFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one array of 44 views, which the private constructor then casts by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, includedLayouts, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private ReligousFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 4 matches local ids 0 to 3. Each index must line up with the superclass
        // parameter order; for example, index 2 becomes parentCity and index 1
        // parentProvince.
        super(bindingComponent, root, 4, (CollapsingToolbarLayout) bindings[11], (ConstraintLayout) bindings[12],
                (View) bindings[17], (View) bindings[35], (View) bindings[29], (View) bindings[41],
                (View) bindings[38], (View) bindings[32], (ImageView) bindings[20], (ImageView) bindings[33],
                (ImageView) bindings[27], (ImageView) bindings[42], (ImageView) bindings[23],
                (ImageView) bindings[39], (ImageView) bindings[16], (ImageView) bindings[30],
                (ImageView) bindings[36], (AbstractDisconnectBinding) bindings[10],
                (AbstractLoadingBinding) bindings[9], (ConstraintLayout) bindings[13],
                (TimeRegularTextView) bindings[18], (TimeRegularTextView) bindings[15],
                (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[21],
                (NestedScrollView) bindings[24], (TimeMediumTextView) bindings[22],
                (TimeNumDemiTextView) bindings[5], (TimeNumDemiTextView) bindings[3],
                (TimeNumDemiTextView) bindings[8], (TimeNumDemiTextView) bindings[7],
                (ConstraintLayout) bindings[25], (TimeNumDemiTextView) bindings[4],
                (TimeNumDemiTextView) bindings[6], (TimeRegularTextView) bindings[34],
                (TimeRegularTextView) bindings[28], (TimeRegularTextView) bindings[43],
                (TimeRegularTextView) bindings[40], (TimeRegularTextView) bindings[31],
                (TimeRegularTextView) bindings[37], (TimeNumMediumTextView) bindings[26],
                (TimeMediumTextView) bindings[19], (TimeMediumTextView) bindings[14]);
        // Marks the includes as contained, so their rebind requests go through this binding.
        setContainedBinding(this.disconnectLayout);
        setContainedBinding(this.loadingLayout);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Indices 1 to 8 are the views carrying binding expressions; their tags are cleared once
        // mapping has used them.
        this.parentCity.setTag(null);
        this.parentProvince.setTag(null);
        this.azanNoonText.setTag(null);
        this.azanMorningText.setTag(null);
        this.midNightText.setTag(null);
        this.azanNightText.setTag(null);
        this.sunriseText.setTag(null);
        this.sunsetText.setTag(null);

        // Stores this binding on its root view so it can be looked up from that view.
        root.setTag(R.id.dataBinding,this);

        // Replaces the initial -1 flags with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every mask in executeBindings includes, so the next pass
            // recomputes and applies all values.
            mDirtyFlags = 128;
        }
        // The includes are reset too, so their views are rebound as well.
        loadingLayout.invalidateAll();
        disconnectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either include has bits set, since executeBindings runs both
        // includes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (disconnectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActionHandler(ActionHandler ActionHandler) {
        // The handler is not observed: only passing a new one sets bit 0x40, and the listeners
        // pick it up on the next pass.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void setLoadingVisible(ObservableBoolean LoadingVisible) {
        // Registered under local id 0, which onFieldChange maps to bit 0x1; these ids belong to
        // this class and must match its own switch.
        updateRegistration(0, LoadingVisible);
        this.mLoadingVisible = LoadingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
    @Override
    public void setDisconnectVisible(ObservableBoolean DisconnectVisible) {
        // Local id 3 here, which the last case of onFieldChange maps to bit 0x8.
        updateRegistration(3, DisconnectVisible);
        this.mDisconnectVisible = DisconnectVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(ConnectionState ViewModel) {
        // Only a new instance sets 0x10; the value is forwarded to the disconnect layout as its
        // presenter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public void setReligious(Religious Religious) {
        // This binding does not register the Religious value, so changing fields inside the same
        // object does not rebind; set it again to refresh the times.
        this.mReligious = Religious;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is routed here and every call returns false, so values have to go through
        // the typed setters.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id each object was registered under; unknown ids return false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDisconnectLayout((AbstractDisconnectBinding) object, fieldId);
            case 2 :
                return onChangeLoadingLayout((AbstractLoadingBinding) object, fieldId);
            case 3 :
                return onChangeDisconnectVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingVisible(ObservableBoolean LoadingVisible, int fieldId) {
        // fieldId 0 signals that the whole observable changed, which is what ObservableBoolean
        // reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisconnectLayout(AbstractDisconnectBinding DisconnectLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(AbstractLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisconnectVisible(ObservableBoolean DisconnectVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so the whole pass uses one set of values even if a setter runs
        // meanwhile.
        ConnectionState viewModel = mViewModel;
        Religious religious = mReligious;
        ObservableBoolean loadingVisible = mLoadingVisible;
        ObservableBoolean disconnectVisible = mDisconnectVisible;
        String dataAzanNoon = null;
        ActionHandler actionHandler = mActionHandler;
        String dataSunrise = null;
        String dataSunset = null;
        String dataMidNight = null;
        ReligousFragmentLayoutBinding.CityClickListener cityClickListener = null;
        String dataAzanNight = null;
        String dataAzanMorning = null;
        Data data = null;
        ReligousFragmentLayoutBinding.ProvinceClickListener provinceClickListener = null;

        // Religious data is read only when 0x20 or the full bit is set; with null religious or
        // null data, all six strings stay null and are passed as null text.
        if ((dirtyFlags & 0xa0L) != 0) {


                if (religious != null) {
                    // read religious.data
                    data = religious.getData();
                }


                if (data != null) {
                    // read religious.data.azan_noon
                    dataAzanNoon = data.getAzan_noon();
                    // read religious.data.sunrise
                    dataSunrise = data.getSunrise();
                    // read religious.data.sunset
                    dataSunset = data.getSunset();
                    // read religious.data.mid_night
                    dataMidNight = data.getMid_night();
                    // read religious.data.azan_night
                    dataAzanNight = data.getAzan_night();
                    // read religious.data.azan_morning
                    dataAzanMorning = data.getAzan_morning();
                }
        }
        // A null handler skips this block, so both listeners stay null and the click step below
        // passes null to both parents. Example: setActionHandler(null) sets 0x40, which passes the
        // 0xc0 mask at the click step with null listeners.
        if ((dirtyFlags & 0xc0L) != 0 && actionHandler != null) {
                // the click listeners are created once and then reused
                provinceClickListener = provinceListener;
                if (provinceClickListener == null) {
                    provinceClickListener = new ReligousFragmentLayoutBinding.ProvinceClickListener();
                    provinceListener = provinceClickListener;
                }
                // Only the handler is swapped on the reused listener, so a view already holding
                // this listener forwards to the new handler.
                provinceClickListener.value = actionHandler;

                cityClickListener = cityListener;
                if (cityClickListener == null) {
                    cityClickListener = new ReligousFragmentLayoutBinding.CityClickListener();
                    cityListener = cityClickListener;
                }
                cityClickListener.value = actionHandler;
        }
        // 0x88 means the disconnect flag changed or a full rebind is due.
        if ((dirtyFlags & 0x88L) != 0) {

            this.disconnectLayout.setVisible(disconnectVisible);
        }
        // 0x90 means a new view model or a full rebind.
        if ((dirtyFlags & 0x90L) != 0) {

            this.disconnectLayout.setPresenter(viewModel);
        }
        // 0x81 means the loading flag changed or a full rebind is due.
        if ((dirtyFlags & 0x81L) != 0) {

            this.loadingLayout.setVisible(loadingVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The first layout gets the city listener, which calls onCityClick. The second
            // gets the province listener, which calls onProvinceClick.
            this.parentCity.setOnClickListener(cityClickListener);
            this.parentProvince.setOnClickListener(provinceClickListener);
        }
        // Uses the strings computed in the earlier 0xa0 block; both steps test the same mask, so
        // the strings are always computed before this runs.
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.azanNoonText, dataAzanNoon);
            TextViewBindingAdapter.setText(this.azanMorningText, dataAzanMorning);
            TextViewBindingAdapter.setText(this.midNightText, dataMidNight);
            TextViewBindingAdapter.setText(this.azanNightText, dataAzanNight);
            TextViewBindingAdapter.setText(this.sunriseText, dataSunrise);
            TextViewBindingAdapter.setText(this.sunsetText, dataSunset);
        }
            // The includes bind after receiving their values above, on every pass whatever the
            // bits.
            executeBindingsOn(this.loadingLayout);
            executeBindingsOn(this.disconnectLayout);
    }
    /**
     * Forwards clicks to onCityClick of the handler set in executeBindings.
     */
    public static class CityClickListener implements View.OnClickListener{
        /**
         * Assigned in executeBindings before the listener is attached to a view.
         */
        public ActionHandler value;
        @Override
        public void onClick(View view) {
            value.onCityClick(view);
        }
    }
    /**
     * Forwards clicks to onProvinceClick of the handler set in executeBindings.
     */
    public static class ProvinceClickListener implements View.OnClickListener{
        /**
         * Set before the listener is attached and replaced whenever a new handler arrives, the
         * same as in the city listener.
         */
        public ActionHandler value;
        @Override
        public void onClick(View view) {
            value.onProvinceClick(view);
        }
    }
}
