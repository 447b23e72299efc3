/*
 * Shrinks a view's layout height in a straight line from the given height to zero over the
 * animation, then hides the view with GONE on the final frame.
 */
package app.ui.bridge;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {

    public final int height;
    public final View view;

    public CollapseAnimation(View viewToCollapse, int viewHeight) {
        this.view = viewToCollapse;
        this.height = viewHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // On the final frame the view is taken out of layout instead of being given height 0, so
        // its layout height stays at the last value set before that frame.
        if (interpolatedTime == 1.0f) {
            view.setVisibility(View.GONE);
        } else {
            // Example: a height of 200 at time 0.25 gives 200 - 50 = 150 pixels.
            view.getLayoutParams().height = height - (int) (height * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
