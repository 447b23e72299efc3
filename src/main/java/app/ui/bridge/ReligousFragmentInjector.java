/*
 * Declares a single method that receives a ReligousFragment for an implementation to act on.
 */
package app.ui.bridge;

import co.melvidor.time.ui.fragment.ReligousFragment;

public interface ReligousFragmentInjector {
  void inject(ReligousFragment fragment);
}
