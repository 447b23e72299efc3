/*
 * Screen that shows about content fetched through a MainViewModel kept in the host activity's
 * ViewModelStore, so it is the same instance the activity and any fragment using that store get.
 * onCreateView inflates the data-binding layout; onViewCreated starts the fetch and observes
 * boxesAlternateResult through a StateObserver bound to the view lifecycle. onRetryClick refetches
 * when a connection is reported, or shows the disconnect layout and a toast when not. The binding
 * field is only valid between onCreateView and onDestroyView, and the methods that read it in
 * between throw if it is null.
 */
package co.melvidor.time.ui.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import app.ui.bridge.AboutFragmentBase;

import co.melvidor.time.viewmodels.MainViewModel;

import app.databinding.AbstractAboutBinding;

import app.viewmodel.fetch.FetchAboutSuspend;

import java.util.Objects;

import app.viewmodel.ConnectionState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import co.melvidor.time.ui.StateObserver;

import kotlin.jvm.internal.Intrinsics;

import utils.NetworkHelper;
import app.ui.SystemHelpers;

public final class AboutFragment extends AboutFragmentBase implements ConnectionState {

    /**
     * Resolved on the first getValue; both suppliers call requireActivity(), so the first
     * getViewModel call must come after the fragment is attached.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new AboutFragmentViewModelStoreSupplier(this),
            new AboutFragmentViewModelFactorySupplier(this));

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment keeps no views after they
     * are gone; reading it outside that window makes the null checks throw.
     */
    public AbstractAboutBinding binding;

    public final kotlin.Lazy connectivityHelper;

    public AboutFragment() {
        super();
        // Builds NetworkHelper from requireContext(), which throws unless the fragment is attached,
        // so it must not be invoked during construction.
        final class ConnectivityHelperProvider extends Lambda implements Function0 {
            public ConnectivityHelperProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new NetworkHelper(AboutFragment.this.requireContext());
            }
        }
        connectivityHelper = kotlin.LazyKt.lazy(new ConnectivityHelperProvider());
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A retry click arriving after this would fail its null check instead of touching
        // destroyed views.
        this.binding = null;
    }


    /**
     * Runs on every view creation, so coming back to this screen from the back stack starts a
     * fresh fetch. The coroutine runs in the view model's scope and outlives the view, while the
     * observer is bound to the view lifecycle owner and is removed when the view is destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MainViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // Loads the about content in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAboutSuspend(model, null));
        getViewModel().boxesAlternateResult.observe(getViewLifecycleOwner(),
                new StateObserver(this));

    }

    @Override
    public void onRetryClick(View view) {
        // The connectivity check chooses between retrying and showing the offline state; the first
        // call here also builds the NetworkHelper through the lazy.
        if (((NetworkHelper) this.connectivityHelper.getValue()).isConnected()) {
            AbstractAboutBinding current = this.binding;
            Intrinsics.checkNotNull(current);
            ObservableBoolean showDisconnected = current.disconnectLayout.visible;
            // The flag on the included disconnect layout may be unset; it is then left alone and
            // only the fetch runs.
            if (showDisconnected != null) {
                showDisconnected.set(false);
            }

            MainViewModel model = getViewModel();
            Objects.requireNonNull(model);
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAboutSuspend(model, null));
        } else {
            AbstractAboutBinding current = this.binding;
            Intrinsics.checkNotNull(current);
            ObservableBoolean showDisconnected = current.disconnectLayout.visible;
            if (showDisconnected != null) {
                showDisconnected.set(true);
            }

            // Offline: the disconnect layout is shown and a toast explains why; no fetch is
            // launched, so the user has to retry again.
            SystemHelpers.showToast(requireContext().getString(co.melvidor.time.R.string.no_internet_connection), requireContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        AbstractAboutBinding binding = DataBindingUtil.inflate(inflater, co.melvidor.time.R.layout.about_fragment_layout, container, false, defaultComponent);

        this.binding = binding;
        Intrinsics.checkNotNull(binding);
        // The layout receives this fragment, not the view model, as the value of this variable.
        binding.setViewModel(this);

        ViewDataBinding root = this.binding;
        Intrinsics.checkNotNull(root);

        View view = root.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        return view;
    }

}
