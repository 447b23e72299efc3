package app.ui.animation;

import android.view.View;

import co.melvidor.time.ui.custom.TimeBottomNavigationView;

/**
 * After the initial layout, the item width is computed and the cursor
 * is positioned at the item with the given index.
 */
public final class InitialLayoutListener implements View.OnLayoutChangeListener {
    public final TimeBottomNavigationView navView;
    public final int index;

    public InitialLayoutListener(TimeBottomNavigationView navView, int index) {
        this.navView = navView;
        this.index = index;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so this computation runs only on the first layout.
        view.removeOnLayoutChangeListener(this);
        // Integer division drops leftover pixels: 1080 px with 5 items gives 216. With no menu
        // items this throws ArithmeticException.
        navView.itemWidth = navView.getWidth() /
                navView.items.length;

        int width = navView.itemWidth;
        int start = this.index * width;
        // With index 2 and width 216, the item starts at 432 and its center is 540.0.
        navView.cursorCenterX = start + (width / 2.0F);
        navView.positionCursor(start, navView.itemWidth);
    }
}
