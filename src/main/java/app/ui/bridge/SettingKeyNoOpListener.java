/*
 * Key listener shared through INSTANCE that returns false for every key, so it never consumes an
 * event and the dialog keeps its default handling.
 */
package app.ui.bridge;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SettingKeyNoOpListener implements DialogInterface.OnKeyListener {
  public static final SettingKeyNoOpListener INSTANCE = new SettingKeyNoOpListener();
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return false;
  }
}
