/*
 * Gives a view a touch listener that returns consumed for every event, replacing any touch
 * listener it had.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TouchUtils {

    public static final void setTouchConsumed(View view, boolean consumed) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setOnTouchListener(new ConstantTouchListener(consumed));
    }
}
