/*
 * Registers a context listener in its constructor so injectActivity attaches this activity, cast
 * to MainActivity, through the generated component exactly once.
 */
package co.melvidor.time.ui.activity;

import app.di.AppActivity;

public abstract class AttachableActivity extends AppActivity {
    public boolean attached = false;

    public AttachableActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public void injectActivity() {
        // Injection happens only once per activity instance.
        if (!this.attached) {
            this.attached = true;
            ((MainActivityAttacher) generatedComponent()).attach((MainActivity) this);
        }
    }
}
