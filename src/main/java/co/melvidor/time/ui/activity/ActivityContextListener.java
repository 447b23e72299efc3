package co.melvidor.time.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/* Runs the activity's injection as soon as its context is available. */
public class ActivityContextListener implements OnContextAvailableListener {
    /**
     * The activity this listener triggers injection on; it is only forwarded to, never replaced.
     */
    public final AttachableActivity host;

    public ActivityContextListener(AttachableActivity attachableActivity) {
        this.host = attachableActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injection itself is guarded in the host, so repeated context callbacks are harmless.
        this.host.injectActivity();
    }
}
