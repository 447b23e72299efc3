package app.ui.animation;

import android.view.View;

import co.melvidor.time.ui.custom.TimeBottomNavigationView;

/**
 * This click listener can be assigned to the nav items of [TimeBottomNavigationView].
 * At its [onClick] it passes its position index to the nav view.
 *
 * @property navView [TimeBottomNavigationView] the nav bar that this listener belongs to.
 * @property index Position index of the view it's assigned to.
 */
public final class NavItemClickListener implements View.OnClickListener {

    public final TimeBottomNavigationView navView;


    public final int index;

    public NavItemClickListener(TimeBottomNavigationView navView, int index) {
        this.navView = navView;
        this.index = index;
    }


    /**
     * The clicked view is ignored, and only the index fixed at construction reaches the nav view.
     * Each item therefore needs its own listener.
     */
    @Override
    public final void onClick(View view) {
        navView.onItemClick(this.index);
    }
}
