/*
 * Triggers a BaseActivity's one-time injection from the context-available callback, so no
 * lifecycle method has to be overridden for it.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {

  public final BaseActivity activity;

  public ActivityContextListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.injectActivity();
  }
}
