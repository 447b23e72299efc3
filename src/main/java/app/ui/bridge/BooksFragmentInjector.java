/*
 * Declares a single method that receives a BooksFragment for an implementation to act on.
 */
package app.ui.bridge;

import co.melvidor.time.ui.fragment.BooksFragment;

public interface BooksFragmentInjector {
  void inject(BooksFragment fragment);
}
