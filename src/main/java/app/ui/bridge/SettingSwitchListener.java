/*
 * Writes a settings switch change to preferences obtained through AppPreferences.get with the
 * fragment's activity, and kind picks the key. Kinds 0 and 2 store the checked state as booleans.
 * Kind 1 also expands or collapses the digital-clock sub-panel and sets the 24-hour switch to
 * match. Kinds 3 to 7 and any other value each store a theme name under "theme", but only when
 * checked. Every branch calls requireActivity, which throws IllegalStateException if the fragment
 * is not attached.
 */
package app.ui.bridge;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SettingsBaseBinding;
import prefs.AppPreferences;
import co.melvidor.time.ui.fragment.SettingFragment;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingFragment fragment;

    public SettingSwitchListener(SettingFragment settingFragment, int kind) {
        this.kind = kind;
        this.fragment = settingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0: {
                SettingFragment settingFragment = this.fragment;
                // apply commits the edit to memory at once and writes it to disk in the
                // background.
                AppPreferences.get(settingFragment.requireActivity()).edit().putBoolean("preferences_24_digital_clock", checked).apply();
                return;
            }
            case 1: {
                SettingFragment settingFragment = this.fragment;
                SwitchCompat digitalClockSwitch;
                boolean enabled;
                if (checked) {
                    SettingsBaseBinding binding = settingFragment.binding;
                    ConstraintLayout layout = binding.subParentClockDigital;
                    settingFragment.expandView(layout);
                    digitalClockSwitch = binding.switch24Hour;
                    enabled = true;
                } else {
                    SettingsBaseBinding binding = settingFragment.binding;
                    ConstraintLayout layout = binding.subParentClockDigital;
                    settingFragment.collapseView(layout);
                    digitalClockSwitch = binding.switch24Hour;
                    enabled = false;
                }
                // Turning the digital clock off also unchecks the 24-hour switch. setChecked
                // notifies that switch's own change listener when its state actually changes.
                digitalClockSwitch.setChecked(enabled);
                // The stored value always equals checked; enabled only carries that value out of
                // the two branches.
                AppPreferences.get(settingFragment.requireActivity()).edit().putBoolean("preferences_digital_clock", enabled).apply();
                return;
            }
            case 2: {
                SettingFragment settingFragment = this.fragment;
                AppPreferences.get(settingFragment.requireActivity()).edit().putBoolean("preferences_notification", checked).apply();
                return;
            }
            case 3: {
                SettingFragment settingFragment = this.fragment;
                // Only a checked switch writes. Unchecking one leaves "theme" as it was, so the
                // stored theme changes only when another theme switch becomes checked.
                if (checked) {
                    AppPreferences.get(settingFragment.requireActivity()).edit().putString("theme", "SystemDefault").apply();
                }
                return;
            }
            case 4: {
                SettingFragment settingFragment = this.fragment;
                if (checked) {
                    AppPreferences.get(settingFragment.requireActivity()).edit().putString("theme", "WINTER").apply();
                }
                return;
            }
            case 5: {
                SettingFragment settingFragment = this.fragment;
                if (checked) {
                    AppPreferences.get(settingFragment.requireActivity()).edit().putString("theme", "SPRING").apply();
                }
                return;
            }
            case 6: {
                SettingFragment settingFragment = this.fragment;
                if (checked) {
                    AppPreferences.get(settingFragment.requireActivity()).edit().putString("theme", "SUMMER").apply();
                }
                return;
            }
            case 7: {
                SettingFragment settingFragment = this.fragment;
                if (checked) {
                    AppPreferences.get(settingFragment.requireActivity()).edit().putString("theme", "AUTUMN").apply();
                }
                return;
            }
            // Any kind not matched above, including a negative one, stores "DARK" when checked.
            default: {
                SettingFragment settingFragment = this.fragment;
                if (checked) {
                    AppPreferences.get(settingFragment.requireActivity()).edit().putString("theme", "DARK").apply();
                }
                return;
            }
        }
    }
}
