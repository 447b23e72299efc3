/*
 * Single injection call that SuggestionFragmentBase makes once on attach via its component.
 */
package app.ui.bridge;

import co.melvidor.time.ui.fragment.SuggestionFragment;

public interface SuggestionFragmentInjector {
  void inject(SuggestionFragment suggestionFragment);
}
