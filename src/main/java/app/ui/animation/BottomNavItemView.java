/*
 * Icon view for one bottom navigation item that runs a two-step animation: a fade-out, then a
 * fade-in while rising into place. Both animators set animationStarted when they begin, and
 * playSwitchAnimation refuses to start while that flag is set. Nothing in this class clears the
 * flag, so another object, such as ItemResetListener, must reset it before the view can animate
 * again.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * An image view showing the icon of a bottom navigation menu item.
 * In [playSwitchAnimation] it starts a two-part animation: first fading out the view, then
 * fading it in while translating it up.
 */
public final class BottomNavItemView extends AppCompatImageView {
    /**
     * Set to true when either animator begins and never cleared here; while it is true,
     * playSwitchAnimation returns at once.
     */
    public boolean animationStarted = false;

    // Bit 4 of defaultsMask means styleAttr was not given and 0 is used instead; the attribute set is not passed on.
    public BottomNavItemView(Context context, AttributeSet attributeSet, int styleAttr, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : styleAttr);
    }

    public final ValueAnimator createFadeOutAnimator(long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.0F);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animator) {
                animationStarted = true;
            }
        });
        return animator;
    }

    public final ValueAnimator createSlideInAnimator(long duration) {
        // The icon starts 20% of its current height below its resting place and rises to 0. For
        // example, a 50px-tall view starts 10px lower; a view with height 0 does not move.
        PropertyValuesHolder translationHolder = PropertyValuesHolder.ofFloat("translationY", (float) getHeight() * 0.2F, 0.0F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F), translationHolder);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                animationStarted = true;
            }
        });
        return animator;
    }

    public final void playSwitchAnimation(long totalDuration, long fadeDuration) {
        long duration;
        if (animationStarted) {
            return;
        }
        ValueAnimator fadeOutAnimator = createFadeOutAnimator(fadeDuration);
        // The slide-in gets whatever time is left after two fade durations. For example, a total
        // of 400 with a fade of 100 leaves 200 ms.
        duration = totalDuration - (fadeDuration + fadeDuration);

        // If the fades alone take longer than the total, for example a total of 150 with a fade of
        // 100, nothing starts and animationStarted stays false.
        if (duration < 0) {
            return;
        }
        ValueAnimator slideInAnimator = createSlideInAnimator(duration);
        // playSequentially already starts the slide-in after the fade-out; this delay adds
        // fadeDuration on top. With a fade of 100, the slide-in therefore begins at 200 ms.
        slideInAnimator.setStartDelay(fadeDuration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(fadeOutAnimator, slideInAnimator);
        // An interpolator set on an AnimatorSet is passed on to every child animator, so both
        // steps ease in and out.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    public final void setMenuIcon(Drawable drawable) {
        setImageDrawable(drawable);
        // CENTER draws the drawable at its own size in the middle of the view, without scaling.
        setScaleType(ImageView.ScaleType.CENTER);
    }

}
