/*
 * Owns the application-wide component. The manager builds an AppComponent around a ContextModule
 * holding this application the first time the component is requested, and onCreate asks that
 * component to inject the app.
 */
package app.di;

import android.app.Application;

import co.melvidor.time.base.BaseApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import module.ContextModule;

public abstract class HiltApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ContextModule(HiltApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, so it finishes before the rest of a subclass's
     * onCreate continues. The cast requires the concrete application to be a BaseApplication.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).injectApplication((BaseApplication) this);
        super.onCreate();
    }
}
