/*
 * Shows religious times for a selected city and offers province and city choices in bottom sheets.
 * onViewCreated loads the stored city id into selectedCityId, asks the shared MainViewModel for
 * that city's times and for the province list, and observes both results through ReligousObserver.
 * showCities fills the city sheet's list. Choosing an entry stores the city's id, name and
 * coordinates, updates the city text and selectedCityId, and posts a delayed CityDialogTask.
 * onRetryClick repeats both fetches when the network is up; otherwise it shows the disconnect
 * layout and a toast.
 */
package co.melvidor.time.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentViewModelLazyKt;

import adapters.CityAdapter;
import app.ui.bridge.CityDialogTask;
import app.ui.bridge.ReligousObserver;
import app.ui.bridge.ReligousFragmentBase;
import contract.ActionHandler;
import app.viewmodel.ConnectionState;
import app.databinding.AbstractReligiousBinding;
import app.databinding.SelectorSheetBinding;
import co.melvidor.time.ui.ViewClickListener;
import prefs.AppPreferences;
import utils.NetworkHelper;
import app.ui.SystemHelpers;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.locations.City;
import co.melvidor.time.viewmodels.MainViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ReligousFragment extends ReligousFragmentBase implements ActionHandler, ConnectionState {
    /**
     * Built on first use in onRetryClick, because requireContext needs an attached fragment.
     */
    public final Lazy connectivity = LazyKt.lazy(() -> new NetworkHelper(requireContext()));
    /**
     * City id used when city_id has never been stored.
     */
    private static final int DEFAULT_CITY_ID = 95;
    /**
     * Replaced from preferences in onViewCreated and by each city choice; onRetryClick fetches for
     * whatever id it holds.
     */
    public int selectedCityId = DEFAULT_CITY_ID;
    /**
     * Resolved from the activity's ViewModelStore, so this is the MainViewModel instance the other
     * two fragments share.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    public AbstractReligiousBinding binding;
    public BottomSheetDialog provinceBottomSheet, cityBottomSheet;
    /**
     * cityListBinding's recyclerView receives the adapter built in showCities.
     */
    public SelectorSheetBinding provinceBinding, cityListBinding;

    /**
     * Returns the activity's store, which keeps the view model alive across this fragment's views.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final androidx.fragment.app.Fragment fragment;

        @Override
        public Object invoke() {
            androidx.lifecycle.ViewModelStore store = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }

        public ViewModelStoreSupplier(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the activity's default factory, used only when the store has no MainViewModel yet.
     */
    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        public final androidx.fragment.app.Fragment fragment;

        @Override
        public Object invoke() {
            androidx.lifecycle.ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactorySupplier(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * The first call resolves the lazy view model and needs an attached fragment.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DataBindingUtil.inflate(inflater, R.layout.religous_fragment_layout, container, false);
        // The fragment is both the layout's ConnectionState model and its ActionHandler, so click
        // handlers bound in the layout reach the overridden methods of this class.
        binding.setViewModel(this);
        binding.setActionHandler(this);
        // Province and city labels show the stored names, falling back to resource defaults when
        // nothing is stored.
        binding.provinceText.setText((String)AppPreferences.get("province", getResources().getString(R.string.default_province_name)));
        binding.cityText.setText((String)AppPreferences.get("city", getResources().getString(R.string.default_city_name)));
        // ViewClickListener receives the fragment for taps on the map text.
        binding.showMapText.setOnClickListener(new ViewClickListener(this));
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Only binding is cleared; the sheets and their bindings are kept.
        binding = null;
    }

    @Override
    public void onCityClick(View view) {
        // Any exception from show, including a NullPointerException while cityBottomSheet is still
        // null, is caught and ignored, so the tap then does nothing.
        try {
           cityBottomSheet.show();
        }catch (Exception e) {

        }

    }

    @Override
    public void onProvinceClick(View view) {
       try {
           // Same as onCityClick: failures to show are swallowed.
           provinceBottomSheet.show();
       }catch (Exception e) {}
    }

    public final void showCities(List<City> cities) {
        // The listener keeps this same list, so a position it receives indexes exactly what the
        // adapter displays.
        CitySelectedListener listener = new CitySelectedListener(cities, this);
        CityAdapter adapter = new CityAdapter(listener);
        // Throws if cities is null, before the adapter is attached to the list.
        Intrinsics.checkNotNullParameter(cities, "city");
        adapter.items = cities;
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size, so
        // it can skip measuring itself again.
        cityListBinding.recyclerView.setHasFixedSize(true);
        cityListBinding.recyclerView.setAdapter(adapter);
    }

 /**
  * Called with an item position and maps it to a City in the list it was built with.
  */
 public static final class CitySelectedListener extends Lambda implements Function1 {
        public final List<City> cities;
        public final ReligousFragment fragment;

        @Override
        public Object invoke(Object object) {

            // The argument must be a Number; a position outside the list throws
            // IndexOutOfBoundsException before anything is stored.
            City city = cities.get(((Number) object).intValue());
            String cityName = city.getTitle();
            double latitude = city.getLatitude();
            double longitude = city.getLongitude();
            int cityID = city.getId();
            fragment.binding.cityText.setText(cityName);
            // The id, name and both coordinates are saved, while the province preference is left
            // unchanged here.
            AppPreferences.put("city_id", cityID);
            // Keeping selectedCityId in step makes a later onRetryClick fetch for the new city.
            fragment.selectedCityId = cityID;
            AppPreferences.put("city", cityName);
            AppPreferences.put("latitude", latitude);
            AppPreferences.put("longitude", longitude);
            // CityDialogTask runs on the main thread about 500 ms later rather than at once.
            new Handler(Looper.getMainLooper()).postDelayed(new CityDialogTask(fragment,0), 500);
            return Unit.INSTANCE;
        }

        public CitySelectedListener(List<City> cities, ReligousFragment fragment) {
            super(1);
            this.cities = cities;
            this.fragment = fragment;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        Intrinsics.checkNotNullParameter(view, "view");
        // A missing city_id falls back to DEFAULT_CITY_ID, the same value the field starts with.
        selectedCityId = ((Number) AppPreferences.get("city_id", DEFAULT_CITY_ID)).intValue();
        // Fetches start before the observers are added; LiveData hands its latest value to an
        // observer once it becomes active, so a result set in between is still delivered.
        getViewModel().fetchReligiousTime(selectedCityId);
        getViewModel().fetchProvince();
        // Index 0 handles provincesResult and index 1 religiousResult; both stop with the view
        // lifecycle.
        getViewModel().provincesResult.observe(getViewLifecycleOwner(), new ReligousObserver(this,0));
        getViewModel().religiousResult.observe(getViewLifecycleOwner(), new ReligousObserver(this,1));
    }

    @Override
    public void onRetryClick(View view) {
        boolean isConnected = ((NetworkHelper) connectivity.getValue()).isConnected();
        if (isConnected) {
            // visible comes from the included disconnect layout's binding and may be null, hence
            // the check; false hides that layout.
            ObservableBoolean state = binding.disconnectLayout.visible;
            if (state != null) {
                state.set(false);
            }
            // Repeats the same pair of fetches that onViewCreated starts, for the current
            // selectedCityId.
            getViewModel().fetchReligiousTime(selectedCityId);
            getViewModel().fetchProvince();
        } else {
            ObservableBoolean state = binding.disconnectLayout.visible;
            if (state != null) {
                state.set(true);
            }
            // A fixed-text toast accompanies the disconnect layout.
            SystemHelpers.showToast("اتصال شما با اینترنت قطع می باشد", requireContext());
        }
    }

}
