/*
 * Animator listener that clears animationStarted on every item view of the navigation bar when an
 * animation ends or is cancelled. After that, each BottomNavItemView can run playSwitchAnimation
 * again.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.melvidor.time.ui.custom.TimeBottomNavigationView;

/**
 * The cancel and end of the icon change animation listener
 * It resets [BottomNavItemView.animationStarted] for all
 * the nav items
 * */
public  final class ItemResetListener extends AnimatorListenerAdapter {
    public final TimeBottomNavigationView navView;

    public ItemResetListener(TimeBottomNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        BottomNavItemView[] bottomNavItemViews = navView.bottomNavItemViews;
        // All items are reset, not only those that animated. A cancelled Animator also calls
        // onAnimationEnd, so on cancel this reset runs twice.
        for (BottomNavItemView itemView : bottomNavItemViews) {
            itemView.animationStarted = false;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomNavItemView[] bottomNavItemViews = navView.bottomNavItemViews;
        for (BottomNavItemView itemView : bottomNavItemViews) {
            itemView.animationStarted = false;
        }
    }
}
