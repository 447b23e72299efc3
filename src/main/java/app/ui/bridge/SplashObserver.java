/*
 * Observes the splash screen's version-check LiveData and drives what follows. As type 0 it reads
 * the minimum and latest versions, compares them with the fixed value 402, and then either shows
 * an update dialog or registers a type-1 observer on the same LiveData. The type-1 observer posts
 * SplashToHomeTask after one second when it receives a status-0 result. Both types copy status
 * ordinals 2 and 3 onto the binding's loading and disconnected fields; any other ordinal does
 * nothing.
 */
package app.ui.bridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import co.melvidor.time.ui.fragment.SplashToHomeTask;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.version.Data;
import co.melvidor.time.data.models.remote.version.Version;
import co.melvidor.time.ui.fragment.SplashFragment;

import app.databinding.SplashBinding;

import app.ui.Resource;

import dialog.UpdateDialogFragment;

public final class SplashObserver implements androidx.lifecycle.Observer {
    // 0: version check result, otherwise: update event
    public final int type;
    /**
     * Fragment whose version fields, update flags and binding are read and written here; it is
     * also handed to the dialog through a static field.
     */
    public final SplashFragment splashFragment;

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                Resource resource = (Resource) obj;
                int ordinal = resource.status.ordinal();
                if (ordinal == 0) {
                    Version version = (Version) resource.data;
                    Data data = null;
                    if (version != null) {
                        data = version.getData();
                    }
                    if (data != null) {
                        splashFragment.minimumVersion = data.getMinimum_accepted_version();
                        // Set only when data is present; otherwise the comparisons below use
                        // whatever versions the fragment already holds.
                        splashFragment.currentVersion = 402;
                        splashFragment.latestVersion = data.getLatest_version();
                    }
                    // With current 402: latest 410 and minimum 405 give a forced update, latest
                    // 410 and minimum 400 a normal one, and latest 402 neither. The flags are only
                    // ever set to true here.
                    if (splashFragment.latestVersion > splashFragment.currentVersion && splashFragment.minimumVersion > splashFragment.currentVersion) {
                        splashFragment.forceUpdate = true;
                    } else if (splashFragment.latestVersion > splashFragment.currentVersion && splashFragment.minimumVersion <= splashFragment.currentVersion) {
                        splashFragment.normalUpdate = true;
                    }
                    // Picked even when no update is due; it is used only when one of the flags is
                    // set.
                    String description = splashFragment.forceUpdate ? splashFragment.requireContext().getResources().getString(R.string.force_update_description) : splashFragment.requireContext().getResources().getString(R.string.normal_update_description);
                    boolean forceUpdate = splashFragment.forceUpdate;
                    if (forceUpdate || splashFragment.normalUpdate) {
                        boolean normalUpdate = splashFragment.normalUpdate;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_FORCE_UPDATE", forceUpdate);
                        bundle.putBoolean("KEY_NORMAL_UPDATE", normalUpdate);
                        bundle.putString("KEY_DESCRIPTION_UPDATE", description);
                        // The dialog reaches the fragment through this static field rather than
                        // through its arguments, and returning below registers no type-1 observer.
                        UpdateDialogFragment.splashFragment = splashFragment;
                        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
                        updateDialogFragment.setArguments(bundle);
                        updateDialogFragment.show(splashFragment.getParentFragmentManager(), "UpdateDialog");
                        return;
                    }
                    // The version result is observed again, as the update event, only when no
                    // dialog is shown; a type of 1 sends it to the default branch.
                    splashFragment.viewModel().versionResult.observe(splashFragment.getViewLifecycleOwner(), new SplashObserver(splashFragment, 1));
                    return;
                } else if (ordinal == 2) {
                    SplashBinding binding = splashFragment.binding;
                    // Ordinals 2 and 3 only copy view-model fields to the binding and register
                    // nothing.
                    binding.setInAction(splashFragment.viewModel().loading);
                    return;
                } else if (ordinal == 3) {
                    SplashBinding binding = splashFragment.binding;
                    binding.setStatus(splashFragment.viewModel().disconnected);
                    return;
                }
                return;
            }
            default: {
                Resource resource = (Resource) obj;
                int ordinal = resource.status.ordinal();
                if (ordinal == 0) {
                    // On the version result's data status, the fragment continues after a one-second
                    // delay on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new SplashToHomeTask(splashFragment), 1000L);
                    return;
                } else if (ordinal == 2) {
                    SplashBinding binding = splashFragment.binding;
                    binding.setInAction(splashFragment.viewModel().loading);
                    return;
                } else if (ordinal == 3) {
                    SplashBinding binding = splashFragment.binding;
                    binding.setStatus(splashFragment.viewModel().disconnected);
                    return;
                }
                return;
            }
        }
    }

    public SplashObserver(SplashFragment splashFragment, int type) {
        this.type = type;
        this.splashFragment = splashFragment;
    }
}
