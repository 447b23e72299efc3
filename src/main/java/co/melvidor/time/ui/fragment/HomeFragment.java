package co.melvidor.time.ui.fragment;

import a6.f0_2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.x0_2;

import app.ui.bridge.HomeFragmentBase;
import app.ui.bridge.HomeObserver;
import contract.MainViewModel2;
import app.databinding.HomeBinding;
import app.viewmodel.fetch.FetchQuoteSuspend;
import app.ui.ConvertState;
import o6.AppPreferences;

import co.melvidor.time.R;
import co.melvidor.time.ui.custom.TimeBottomNavigationView;
import co.melvidor.time.viewmodels.MainViewModel;

import o7.f_2;
import o7.i_2;

/**
 * Home screen. It passes itself to the layout as MainViewModel2, so the layout's refresh action
 * lands in onQuoteRefresh.
 */
public final class HomeFragment extends HomeFragmentBase implements MainViewModel2 {
    /**
     * The digital clock is shown when the preference was never stored.
     */
    private static final boolean DEFAULT_DIGITAL_CLOCK = true;
    public final e7.b_2 connectivity = v4.a_2.r(() -> new ConvertState(l0()));
    public final e7.b_2 viewModel = x0_2.a(this, i_2.a(MainViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    public HomeBinding binding;
    
    public static final class ViewModelStoreSupplier extends f_2 implements n7.a_2 {
        public final androidx.fragment.app.n_2 fragment;

        @Override
        public Object invoke() {
            androidx.lifecycle.f0_2 store = fragment.k0().i();
            t.e_2.g(store, "requireActivity().viewModelStore");
            return store;
        }

        public ViewModelStoreSupplier(androidx.fragment.app.n_2 fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class ViewModelFactorySupplier extends f_2 implements n7.a_2 {
        public final androidx.fragment.app.n_2 fragment;

        @Override
        public Object invoke() {
            androidx.lifecycle.e0_2.b_2 factory = fragment.k0().n();
            t.e_2.g(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactorySupplier(androidx.fragment.app.n_2 fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }
       
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t.e_2.j(inflater, "inflater");
        binding = (HomeBinding) ViewDataBinding.j(inflater, R.layout.home_fragment_layout, container, false, null);
        // The layout's viewModel variable is this fragment, not MainViewModel.
        binding.setViewModel(this);
        View view = binding.e;
        t.e_2.i(view, "binding.root");
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        {
            // The toolbar is made visible again on every resume. If o() returns null, nothing
            // happens.
            Activity activity = o();
            Toolbar toolbar = activity == null ? null : activity.findViewById(R.id.main_toolbar);
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
        // Bottom navigation is visible only above API 23 (M). On API 23 and lower it is hidden
        // again on each resume.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Activity activity = o();
            TimeBottomNavigationView bottomNavigationView = null;
            if (activity != null) {
                bottomNavigationView = activity.findViewById(R.id.main_bottom_navigation);
            }
            if (bottomNavigationView != null) {
                bottomNavigationView.setVisibility(View.VISIBLE);
            }
        } else {
            Activity activity = o();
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
        t.e_2.j(view, "view");
        boolean digitalClockEnabled = AppPreferences.getPreferences(k0()).getBoolean("preferences_digital_clock", DEFAULT_DIGITAL_CLOCK);
        if (digitalClockEnabled) {
            binding.digitalClock.setVisibility(View.VISIBLE);
        } else {
            binding.digitalClock.setVisibility(View.GONE);
        }

        // Tags 0, 1 and 2 pick which HomeObserver branch handles time, quote and today-calendar
        // results.
        getViewModel().timeResult.d(K(), new HomeObserver(this,0));
        getViewModel().quoteResult.d(K(), new HomeObserver(this,1));
        getViewModel().todayCalendarLiveData.d(K(), new HomeObserver(this,2));
    }
    
    @Override
    public void onQuoteRefresh(View view) {
        // Without a connection no fetch starts. labelOne shows the no-connection message and
        // labelTwo is emptied, so no old quote text remains beside it.
        boolean isConnected = ((ConvertState) connectivity.getValue()).isConnected();
        if (isConnected) {
            MainViewModel model = getViewModel();
            f0_2.m(c.b_2.j(model), null, 0, new FetchQuoteSuspend(model, null), 3, null);
        } else {
	    Spanned span = f0.b_2.a(l0().getString(R.string.no_internet_connection), 0, null, null);
            t.e_2.i(span, "fromHtml(\n              … null, null\n            )");
            binding.labelOne.setText(new SpannableStringBuilder(span));
            binding.labelTwo.setText("");
        }
    }

}
