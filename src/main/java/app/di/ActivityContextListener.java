package app.di;

import android.content.Context;

import contextaware.ContextAvailableListener;

/**
 * Injects the activity as soon as a context is available, which happens before onCreate continues.
 */
public class ActivityContextListener implements ContextAvailableListener {

  public final BaseActivity activity;

  public ActivityContextListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.injectActivity();
  }
}
