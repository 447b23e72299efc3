/*
 * Declares a single method that receives an AboutFragment for an implementation to act on.
 */
package app.ui.bridge;

import co.melvidor.time.ui.fragment.AboutFragment;

public interface AboutFragmentInjector {
  void inject(AboutFragment fragment);
}
