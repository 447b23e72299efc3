/*
 * Grows a view's layout height in a straight line from zero to the given height, then sets
 * WRAP_CONTENT on the final frame so the view settles at its natural size.
 */
package app.ui.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {

    public final int height;
    public final View view;

    public ExpandAnimation(View viewToExpand, int viewHeight) {
        this.view = viewToExpand;
        this.height = viewHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Example: a height of 200 at time 0.5 gives 100. If the given height differs from the
        // wrapped size, the last frame jumps to the wrapped size.
        view.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (height * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
