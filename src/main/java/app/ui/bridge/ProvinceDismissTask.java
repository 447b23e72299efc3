/*
 * Closes the province bottom sheet of a religious or settings fragment and schedules the next step
 * 500 ms later on the handler it was given. The chosen constructor fixes kind: 0 for
 * ReligousFragment, which then posts CityDialogTask kind 1 to show the city sheet. Kind 1 is for
 * SettingFragment, which posts SettingDialogRunnable built with kind 1.
 */
package app.ui.bridge;

import android.app.Dialog;
import android.os.Handler;

import co.melvidor.time.ui.fragment.ReligousFragment;
import co.melvidor.time.ui.fragment.SettingFragment;

public final class ProvinceDismissTask implements Runnable {
  public final int kind;
  public final Object fragment;
  /**
   * The follow-up is posted on this same handler, so it runs on that handler's thread;
   * ProvinceSelectHandler passes one bound to the main looper.
   */
  public final Handler handler;

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ReligousFragment it = (ReligousFragment) fragment;
        Handler handler = this.handler;
        Dialog bottomSheet = it.provinceBottomSheet;
        bottomSheet.dismiss();
        // open the city sheet once the province sheet is closed
        handler.postDelayed(new CityDialogTask(it, 1), 500L);
        return;
      }
      default: {
        SettingFragment it = (SettingFragment) fragment;
        Handler handler = this.handler;
        Dialog bottomSheet = it.provinceBottomSheet;
        bottomSheet.dismiss();
        // The settings branch uses the same 500 ms gap as the religious branch before its
        // follow-up runs.
        handler.postDelayed(new SettingDialogRunnable(it, 1), 500L);
        return;
      }
    }
  }

  public ProvinceDismissTask(ReligousFragment fragment, Handler handler) {
    this.kind = 0;
    this.fragment = fragment;
    this.handler = handler;
  }

  public ProvinceDismissTask(SettingFragment fragment, Handler handler) {
    this.kind = 1;
    this.fragment = fragment;
    this.handler = handler;
  }
}
