/*
 * Key listener shared through INSTANCE that returns false for every key, leaving all handling to
 * the dialog; the religious screen installs it on its non-cancelable city sheet.
 */
package app.ui.bridge;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ReligiousKeyNoOpListener implements DialogInterface.OnKeyListener {
  public static final ReligiousKeyNoOpListener INSTANCE = new ReligiousKeyNoOpListener();
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return false;
  }
}
