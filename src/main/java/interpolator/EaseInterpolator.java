package interpolator;

import android.view.animation.AccelerateDecelerateInterpolator;

/** Eases in and out, for the bottom bar's item switch. */
public class EaseInterpolator extends AccelerateDecelerateInterpolator {
}
