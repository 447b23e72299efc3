/*
 * Declares one operation that takes a HomeFragment instance.
 */
package app.ui.bridge;

import co.melvidor.time.ui.fragment.HomeFragment;

public interface HomeFragmentInjector {

    void inject(HomeFragment fragment);

}
