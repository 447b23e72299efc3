/*
 * Inflates the splash layout with itself as the retry presenter and hides the activity's toolbar
 * and bottom bar on each resume. It watches MainViewModel.versionResult through SplashObserver for
 * as long as its view lives. The view model comes from the activity's store and default factory,
 * so every fragment that asks the same way gets one shared instance.
 */
package co.melvidor.time.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import app.databinding.SplashBinding;
import app.ui.bridge.SplashObserver;
import app.viewmodel.ConnectionState;
import app.viewmodel.fetch.FetchCheckOutVersionSuspend;
import utils.NetworkHelper;

import co.melvidor.time.R;
import co.melvidor.time.viewmodels.MainViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The app's first screen: it waits for the version check that MainViewModel starts, then either
 * shows the update dialog or goes on to the home screen (SplashObserver).
 */
public final class SplashFragment extends Fragment implements ConnectionState {

    public int minimumVersion;
    public int currentVersion;
    public int latestVersion;
    public boolean forceUpdate;
    public boolean normalUpdate;

    /**
     * Null from onDestroyView until the next onCreateView.
     */
    public SplashBinding binding;

    /**
     * Lazy so requireContext runs on first use, after attach; at construction it would throw.
     */
    public final Lazy connectivity = LazyKt.lazy(() -> new NetworkHelper(requireContext()));
    /**
     * Both suppliers call requireActivity only on the first getValue, so viewModel() must not be
     * called before the fragment is attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory());

    public final MainViewModel viewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DataBindingUtil.inflate(inflater, R.layout.splash_fragment_layout, container, false);
        binding.setConnectionState(this);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With the view's lifecycle owner, the observer is removed at onDestroyView and added
        // again with a new view, so it never sees a nulled binding.
        viewModel().versionResult.observe(getViewLifecycleOwner(), new SplashObserver(this, 0));
    }

    /**
     * The splash covers the whole window: the toolbar and the bottom bar come back in
     * HomeFragment.onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            // Each view is null-checked, so a host activity without it does not crash.
            View toolbar = activity.findViewById(R.id.main_toolbar);
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
            View bottomNavigation = activity.findViewById(R.id.main_bottom_navigation);
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Offline the version check posted disconnect: once connected, hides the offline layout and
     * checks again.
     */
    @Override
    public void onRetryClick(View view) {
        // When still offline the tap does nothing, and the offline layout stays.
        if (((NetworkHelper) connectivity.getValue()).isConnected()) {
            MainViewModel model = viewModel();
            // Cleared before the launch so the offline layout hides while the new check runs.
            model.disconnected.set(false);
            // Runs in viewModelScope, so it outlives this fragment's view and is cancelled only
            // when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCheckOutVersionSuspend(model, null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops a fragment on the back stack from holding the destroyed view
        // tree.
        binding = null;
    }
}
