/*
 * Touch listener that gives the same fixed answer for every event, so a view either always
 * swallows touches or always lets them pass on.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConstantTouchListener implements View.OnTouchListener {

    public final boolean consumed;

    public ConstantTouchListener(boolean consumed) {
        this.consumed = consumed;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return consumed;
    }
}
