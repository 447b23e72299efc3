package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.melvidor.time.ui.custom.TimeBottomNavigationView;

/**
 * The end of the unhide animation listener
 *
 * It simply sets [TimeBottomNavigationView.isAnimating] to false
 * as the animation is now over
 *
 * @param navView [TimeBottomNavigationView] the nav bar that this listener belongs to.
 */
public final class AnimatingResetListener extends AnimatorListenerAdapter {

    public final TimeBottomNavigationView navView;

    public AnimatingResetListener(TimeBottomNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This is the only place that clears isAnimating, so it stays true until the animation
        // ends, including the end reported after a cancel.
        navView.isAnimating = false;
    }
}
