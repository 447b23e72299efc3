/*
 * Lets the application component inject a BaseApplication during startup.
 */
package app.di;

import co.melvidor.time.base.BaseApplication;

public interface ApplicationInjector {
    void injectApplication(BaseApplication application);
}
