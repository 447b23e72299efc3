package co.melvidor.time.ui.fragment;

import a6.f0_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.bridge.AboutFragmentBase;

import co.melvidor.time.viewmodels.MainViewModel;

import app.databinding.AbstractAboutBinding;

import app.viewmodel.fetch.FetchAboutSuspend;

import java.util.Objects;

import listeners.ConnectionState;

import n7.a_2;

import o7.f_2;
import o7.i_2;

import l2.StateObserver;

import t.e_2;

import app.ui.ConvertState;
import app.ui.SystemHelpers;

/**
 * Shows the about content held by the activity-wide MainViewModel and offers a retry when the
 * device is offline.
 */
public final class AboutFragment extends AboutFragmentBase implements ConnectionState {

    /**
     * Scoped to the activity's store, so this fragment shares one MainViewModel instance with the
     * other fragments built the same way.
     */
    public final e7.b_2 viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, i_2.a(MainViewModel.class),
            new AboutFragment$ViewModelStoreSupplier(this),
            new AboutFragment$ViewModelFactorySupplier(this));

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView, and is null outside
     * that window.
     */
    public AbstractAboutBinding binding;

    public final e7.b_2 connectivityHelper;

    public AboutFragment() {
        super();
        // Builds ConvertState from requireContext(), which throws unless the fragment is attached,
        // so it must not be invoked during construction.
        final class ConnectivityHelperProvider extends f_2 implements a_2 {
            public ConnectivityHelperProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ConvertState(AboutFragment.this.requireContext());
            }
        }
        connectivityHelper = v4.a_2.r(new ConnectivityHelperProvider());
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        mCalled = true;
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        this.binding = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.j(view, "view");
        MainViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // Loads the about content in the view model's scope
        f0_2.m(c.b_2.j(model), null, 0, new FetchAboutSuspend(model, null), 3, null);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // though the fragment itself lives on.
        getViewModel().boxesAlternateResult.observe(getViewLifecycleOwner(),
                new StateObserver(this));

    }

    /**
     * When connected, hides the offline overlay and fetches again. Otherwise it shows the overlay
     * and a toast. It reads binding, so it is only valid while a view exists.
     */
    @Override
    public void onRetryClick(View view) {
        if (((ConvertState) this.connectivityHelper.getValue()).isConnected()) {
            AbstractAboutBinding current = this.binding;
            e_2.h(current);
            androidx.databinding.i_2 showDisconnected = current.disconnectLayout.showDisconnected;
            if (showDisconnected != null) {
                showDisconnected.e(false);
            }

            MainViewModel model = getViewModel();
            Objects.requireNonNull(model);
            f0_2.m(c.b_2.j(model), null, 0, new FetchAboutSuspend(model, null), 3, null);
        } else {
            AbstractAboutBinding current = this.binding;
            e_2.h(current);
            androidx.databinding.i_2 showDisconnected = current.disconnectLayout.showDisconnected;
            if (showDisconnected != null) {
                showDisconnected.e(true);
            }

            SystemHelpers.showToast(requireContext().getString(co.melvidor.time.R.string.no_internet_connection), requireContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.j(inflater, "inflater");
        int initFlag = AbstractAboutBinding.INIT_FLAG;
        DataBindingComponent defaultComponent = DataBindingUtil.sDefaultComponent;
        AbstractAboutBinding binding = (AbstractAboutBinding) ViewDataBinding.inflateInternal(inflater,
                co.melvidor.time.R.layout.about_fragment_layout, container, false, null);

        this.binding = binding;
        e_2.h(binding);
        binding.setViewModel(this);

        ViewDataBinding b = this.binding;
        e_2.h(b);

        View view = b.mRoot;
        e_2.i(view, "binding.root");

        return view;
    }


    public static final int DEFAULT_POSITION = 0;

}
