package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import co.melvidor.time.ui.custom.TimeBottomNavigationView;

/**
 * The end of the hide animation listener
 * It simply makes the item view at the given index invisible
 *
 * @param navView [TimeBottomNavigationView] the nav bar that this listener belongs to.
 * @param index Position index of the view it's assigned to.
 * */
public final class HideItemListener extends AnimatorListenerAdapter {
    public final TimeBottomNavigationView navView;
    public final int index;

    public HideItemListener(TimeBottomNavigationView navView, int index) {
        this.navView = navView;
        this.index = index;
    }

    /**
     * Nothing happens at start, so the item stays visible while the animation runs.
     */
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // INVISIBLE, not GONE, so the item keeps its layout space and the other items do not
        // shift.
        navView.bottomNavItemViews[this.index].setVisibility(View.INVISIBLE);
    }
}
