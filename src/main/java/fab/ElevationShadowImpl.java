/*
 * Floating action button implementation that sets elevation through the platform elevation and
 * translationZ properties of r. On most API levels, l builds a StateListAnimator with an animator
 * for each of the state specs z, A, B, C, D and E. On API 21, l only refreshes the drawable state,
 * and k sets the values directly from the enabled, pressed, focused and hovered state. f and q
 * depend on the same two conditions: the flag read through s, and the result of s().
 */
package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

import shadow.ShadowViewDelegate;

public class ElevationShadowImpl extends FloatingActionButtonImpl {

    public ElevationShadowImpl(FloatingActionButton floatingActionButton, ShadowViewDelegate shadowViewDelegate) {
        super(floatingActionButton, shadowViewDelegate);
    }

    @Override
    public void f(Rect rect) {
        FloatingActionButton.ShadowDelegateImpl b = (FloatingActionButton.ShadowDelegateImpl) s;
        // When this flag is set, the superclass computes the padding.
        boolean compatPadding = b.this$0.k;
        if (compatPadding) {
            super.f(rect);
            return;
        } else if (!s()) {
            // Otherwise, when s() is false, each side gets minus half of r's size dimension. A
            // size of 56 gives -28; integer division truncates toward zero, so 57 also gives -28.
            int size = (0 - r.getSizeDimension()) / 2;
            rect.set(size, size, size, size);
            return;
        }
        rect.set(0, 0, 0, 0);
    }

    @Override
    public void j() {
        u();
    }

    @Override
    public boolean q() {

        boolean compatPadding = ((FloatingActionButton.ShadowDelegateImpl) s).this$0.k;
        // q is true exactly in the two cases where f leaves the rect non-zero.
        return compatPadding || !s();
    }

    public final Animator createElevationAnimator(final float elevation, final float translationZ) {
        AnimatorSet set = new AnimatorSet();

        // The elevation jumps to its target at once (duration 0), while translationZ animates over
        // 100 ms; both start together.
        AnimatorSet.Builder elevationAndTranslationZSet =
                set.play(
                        ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0));
        elevationAndTranslationZSet.with(
                ObjectAnimator.ofFloat(
                                r, View.TRANSLATION_Z, translationZ)
                        .setDuration(100));

        set.setInterpolator(y);
        return set;
    }

    @Override
    public void l(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == 21) {
            r.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();

            // StateListAnimator plays the first spec that matches the current state, so z, paired
            // with the pressed offset, takes priority over A, B and C.
            stateListAnimator.addState(z, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(A, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(B, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(C, createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            AnimatorSet set = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            animators.add(
                    ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0));
            // On API 22 to 24, an extra step first animates translationZ to its current value over
            // 100 ms, holding it before the drop to 0.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                animators.add(
                        ObjectAnimator.ofFloat(
                                        r, View.TRANSLATION_Z, r.getTranslationZ())
                                .setDuration(100));
            }
            animators.add(
                    ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, 0f).setDuration(100));
            // For D, the steps run one after another: elevation is set at once, then the optional
            // hold, then translationZ falls to 0 over 100 ms.
            set.playSequentially(animators.toArray(new Animator[0]));
            set.setInterpolator(y);
            stateListAnimator.addState(D, set);
            // E sets both elevation and translationZ to 0.
            stateListAnimator.addState(E, createElevationAnimator(0f, 0f));
            r.setStateListAnimator(stateListAnimator);
        }

        if (q()) {
            u();
        }
    }

    @Override
    public void k(int[] stateSet) {
        if (Build.VERSION.SDK_INT == 21) {
            if (r.isEnabled()) {
                // On API 21 the values change immediately, with no animation. Pressed uses f,
                // focused or hovered uses e, anything else uses 0, and a disabled view gets 0 for
                // both.
                r.setElevation(d);
                if (r.isPressed()) {
                    r.setTranslationZ(f);
                } else if (r.isFocused() || r.isHovered()) {
                    r.setTranslationZ(e);
                } else {
                    r.setTranslationZ(0);
                }
            } else {
                r.setElevation(0);
                r.setTranslationZ(0);
            }
        }

    }

    @Override
    public void i() {
    }

    @Override
    public void t() {
    }

    @Override
    public void p(ColorStateList colorStateList) {
    }

    @Override
    public float e() {
        // Reads the live elevation from r rather than a stored value.
        return r.getElevation();
    }
}
