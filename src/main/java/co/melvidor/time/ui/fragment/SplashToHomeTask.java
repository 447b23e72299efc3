package co.melvidor.time.ui.fragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import co.melvidor.time.R;

/**
 * The splash screen's continuation: leaves the splash for the home screen (SplashObserver after
 * its delay, or the update dialog's ignore button). The splash's action exists only while the
 * splash is the current screen (the drawer may have left it during the delay).
 */
public final class SplashToHomeTask implements Runnable {
    public final SplashFragment splashFragment;

    public SplashToHomeTask(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }

    @Override
    public void run() {
        NavController navController = NavHostFragment.findNavController(splashFragment);
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == R.id.splashFragment) {
            navController.navigate(R.id.action_splashFragment_to_homeFragment);
        }
    }
}
