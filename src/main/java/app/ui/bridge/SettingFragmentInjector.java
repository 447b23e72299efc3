/*
 * Single injection call that SettingFragmentBase makes on attach via its generated component.
 */
package app.ui.bridge;

import co.melvidor.time.ui.fragment.SettingFragment;

public interface SettingFragmentInjector {
  void inject(SettingFragment settingFragment);
}
