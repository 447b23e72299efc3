/*
 * Dismisses the bottom sheet of one of four fragment types when a key event reaches a dialog
 * carrying the back key code. Each constructor fixes kind and stores the fragment as Object, and
 * onKey casts it back to the matching type. Calendar and convert fragments close through their own
 * dismissBottomSheet, while religious and setting fragments dismiss their provinceBottomSheet
 * directly.
 */
package app.ui.bridge;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import co.melvidor.time.ui.fragment.CalenderFragment;
import co.melvidor.time.ui.fragment.ConvertFragment;
import co.melvidor.time.ui.fragment.ReligousFragment;
import co.melvidor.time.ui.fragment.SettingFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
  /**
   * Set only by the constructors: 0 calendar, 1 convert, 2 religious, 3 setting; it picks both the
   * branch and the cast used in onKey.
   */
  public final int kind;
  public final Object fragment;

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Every branch returns false, so the event is never consumed and the dialog still applies its
    // own key handling after the sheet is dismissed.
    switch (kind) {
      case 0: {
        CalenderFragment it = (CalenderFragment) fragment;
        // back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          it.dismissBottomSheet();
        }
        return false;
      }
      case 1: {
        ConvertFragment it = (ConvertFragment) fragment;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          it.dismissBottomSheet();
        }
        return false;
      }
      case 2: {
        ReligousFragment it = (ReligousFragment) fragment;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          Dialog bottomSheet = it.provinceBottomSheet;
          bottomSheet.dismiss();
        }
        return false;
      }
      // Reached by kind 3; provinceBottomSheet is dismissed without a null check, so the sheet
      // must already exist when back is pressed.
      default: {
        SettingFragment it = (SettingFragment) fragment;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          Dialog bottomSheet = it.provinceBottomSheet;
          bottomSheet.dismiss();
        }
        return false;
      }
    }
  }

  public BackKeyListener(CalenderFragment fragment) {
    this.kind = 0;
    this.fragment = fragment;
  }

  public BackKeyListener(ConvertFragment fragment) {
    this.kind = 1;
    this.fragment = fragment;
  }

  public BackKeyListener(ReligousFragment fragment) {
    this.kind = 2;
    this.fragment = fragment;
  }

  public BackKeyListener(SettingFragment fragment) {
    this.kind = 3;
    this.fragment = fragment;
  }
}
