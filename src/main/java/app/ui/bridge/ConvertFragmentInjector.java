/*
 * Single injection call that ConvertFragmentBase reaches by casting its generated component.
 */
package app.ui.bridge;

import co.melvidor.time.ui.fragment.ConvertFragment;

public interface ConvertFragmentInjector {
  void inject(ConvertFragment convertFragment);
}
