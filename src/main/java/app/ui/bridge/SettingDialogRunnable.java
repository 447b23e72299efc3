/*
 * A Runnable that acts on the SettingFragment's city bottom sheet: kind 0 dismisses it and any
 * other kind shows it. An exception from showing is swallowed, while one from dismissing is not
 * caught here.
 */
package app.ui.bridge;

import android.app.Dialog;

import co.melvidor.time.ui.fragment.SettingFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SettingDialogRunnable implements Runnable {
    public final int kind;
    public final SettingFragment fragment;

    public SettingDialogRunnable(SettingFragment settingFragment, int kind) {
        this.kind = kind;
        this.fragment = settingFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SettingFragment dismissFragment = this.fragment;
                BottomSheetDialog cityBottomSheet = dismissFragment.cityBottomSheet;
                cityBottomSheet.dismiss();
                break;
            default:
                SettingFragment showFragment = this.fragment;
                // Any exception thrown by show is caught and dropped, so the run simply ends; the
                // dismiss branch above has no such guard.
                try {
                    Dialog dialog = showFragment.cityBottomSheet;
                    dialog.show();
                    break;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
