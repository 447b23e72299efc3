/*
 * Declares one method that accepts a CalenderFragment; each implementation decides what to do with
 * it.
 */
package app.ui.bridge;

import co.melvidor.time.ui.fragment.CalenderFragment;

public interface CalenderFragmentInjector {

    void inject(CalenderFragment calenderFragment);

}
