package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.melvidor.time.ui.custom.TimeBottomNavigationView;

/**
 * The end of the selection change listener
 * It simply sets [TimeBottomNavigationView.initiallySelectedItemIndex] to the newly selected
 * [TimeBottomNavigationView.selectedItemPosition]
 *
 * @param navView [TimeBottomNavigationView] the nav bar that this listener belongs to.
 */
public final class SelectionResetListener extends AnimatorListenerAdapter {

    public final TimeBottomNavigationView navView;

    public SelectionResetListener(TimeBottomNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The current position becomes the new starting index. An Animator reports end after a
        // cancel too, so a cancelled run also updates it.
        navView.initiallySelectedItemIndex = navView.selectedItemPosition;
    }
}
