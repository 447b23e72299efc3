/*
 * Hides a view with GONE when an animator ends and sets its alpha back to fully opaque. When the
 * view is shown again later, it starts at full opacity rather than at whatever alpha the animation
 * left.
 */
package app.ui.bridge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final View view;

    public HideOnAnimationEndListener(View viewForAnimation) {
        this.view = viewForAnimation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        view.setAlpha(1.0f);
    }

}
