/*
 * Drives the home screen through one HomeBinding. onCreateView inflates it and sets this fragment
 * as its model. onViewCreated shows or hides the digital clock from a stored preference and
 * subscribes three HomeObserver objects to the shared MainViewModel. onResume makes the toolbar
 * visible and sets the bottom navigation's visibility by API level. The layout reads the view
 * model's loading flag through getDashboardToggled, and onQuoteRefresh either starts a quote fetch
 * in the view model's coroutine scope or writes a no-connection message into the quote views.
 */
package co.melvidor.time.ui.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.bridge.HomeFragmentBase;
import app.ui.bridge.HomeObserver;
import contract.HomeLayoutModel;
import app.databinding.HomeBinding;
import app.viewmodel.fetch.FetchQuoteSuspend;
import utils.NetworkHelper;
import prefs.AppPreferences;

import co.melvidor.time.R;
import co.melvidor.time.ui.custom.TimeBottomNavigationView;
import co.melvidor.time.viewmodels.MainViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Home screen. It passes itself to the layout as HomeLayoutModel, so the layout's refresh action
 * lands in onQuoteRefresh.
 */
public final class HomeFragment extends HomeFragmentBase implements HomeLayoutModel {
    /**
     * Clock visibility used when preferences_digital_clock has never been stored: shown.
     */
    private static final boolean DEFAULT_DIGITAL_CLOCK = true;
    /**
     * Created on first use in onQuoteRefresh, because requireContext needs an attached fragment.
     */
    public final Lazy connectivity = LazyKt.lazy(() -> new NetworkHelper(requireContext()));
    /**
     * Taken from the activity's ViewModelStore through the suppliers below, so this is the same
     * MainViewModel instance that ConvertFragment and ReligousFragment get.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    public HomeBinding binding;
    
    /**
     * Returns the activity's store; invoking it while the fragment is detached throws from
     * requireActivity.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            ViewModelStore store = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the activity's default factory, used to create MainViewModel when the store has
     * none.
     */
    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * The first call resolves the lazy view model.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }
       
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated unattached; the fragment manager places the returned root into container.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment_layout, container, false);
        binding.setViewModel(this);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Cleared so the fragment no longer holds the old view tree; any use of binding after this
        // throws NullPointerException.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        {
            // The toolbar is made visible again on every resume. If getActivity() returns null, nothing
            // happens.
            Activity activity = getActivity();
            Toolbar toolbar = activity == null ? null : activity.findViewById(R.id.main_toolbar);
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
        // VERSION_CODES.M is API 23, so the bottom navigation is shown from API 24 upward and
        // hidden on 23 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Activity activity = getActivity();
            TimeBottomNavigationView bottomNavigationView = null;
            if (activity != null) {
                bottomNavigationView = activity.findViewById(R.id.main_bottom_navigation);
            }
            if (bottomNavigationView != null) {
                bottomNavigationView.setVisibility(View.VISIBLE);
            }
        } else {
            Activity activity = getActivity();
            TimeBottomNavigationView bottomNavigationView = null;
            if (activity != null) {
                bottomNavigationView = activity.findViewById(R.id.main_bottom_navigation);
            }
            if (bottomNavigationView != null) {
                bottomNavigationView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the preferences for requireActivity(); a missing key yields DEFAULT_DIGITAL_CLOCK,
        // so the clock is shown.
        boolean digitalClockEnabled = AppPreferences.getPreferences(requireActivity()).getBoolean("preferences_digital_clock", DEFAULT_DIGITAL_CLOCK);
        if (digitalClockEnabled) {
            binding.digitalClock.setVisibility(View.VISIBLE);
        } else {
            binding.digitalClock.setVisibility(View.GONE);
        }

        // Observers are indexed 0 for timeResult, 1 for quoteResult and 2 for
        // todayCalendarLiveData, and all three are removed when the view is destroyed.
        getViewModel().timeResult.observe(getViewLifecycleOwner(), new HomeObserver(this,0));
        getViewModel().quoteResult.observe(getViewLifecycleOwner(), new HomeObserver(this,1));
        getViewModel().todayCalendarLiveData.observe(getViewLifecycleOwner(), new HomeObserver(this,2));
    }
    
    @Override
    public ObservableBoolean getDashboardToggled() {
        // Returns the view model's own ObservableBoolean, so the layout reacts directly whenever
        // the view model changes loading.
        return getViewModel().loading;
    }

    @Override
    public void onQuoteRefresh(View view) {
        // Without a connection no fetch starts. txtQuotation shows the no-connection message and
        // txtAuthor is emptied, so no old quote text remains beside it.
        boolean isConnected = ((NetworkHelper) connectivity.getValue()).isConnected();
        if (isConnected) {
            MainViewModel model = getViewModel();
            // The fetch runs in the view model's scope with no extra context and the default start
            // mode, so it outlives this view and is cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchQuoteSuspend(model, null));
        } else {
	    // The string resource is parsed as HTML in legacy mode, so its tags become spans, and the
	    // result is wrapped in a SpannableStringBuilder before setText.
	    Spanned span = HtmlCompat.fromHtml(requireContext().getString(R.string.no_internet_connection), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null);
            Intrinsics.checkNotNullExpressionValue(span, "fromHtml(\n              … null, null\n            )");
            binding.txtQuotation.setText(new SpannableStringBuilder(span));
            binding.txtAuthor.setText("");
        }
    }

}
