package app.ui;

import android.view.View;

public final class TouchUtils {

    /**
     * Replaces any touch listener already set on the view.
     */
    public static final void setTouchConsumed(View view, boolean z) {
        t.e_2.j(view, "view");
        view.setOnTouchListener(new ConstantTouchListener(z));
    }
}
