/*
 * Gives an AppCompatActivity an activity component that is built lazily, and uses it twice: to
 * inject the activity once its context becomes available, and to supply the default ViewModel
 * factory. The component manager is created under a lock on first use, and injection runs at most
 * once per instance.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factory.ActivityEntryPoint;
import factory.FactoryFactory;

import dagger.hilt.EntryPoints;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected;

    public BaseActivity() {
        this.injected = false;
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads from each making a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Looked up through the ActivityEntryPoint of this activity's component, which resolves to
        // ActivityComponentImpl.getFactoryFactory.
        FactoryFactory baseViewModelFactory = EntryPoints.get(this, ActivityEntryPoint.class).getFactoryFactory();
        Objects.requireNonNull(baseViewModelFactory);
        return baseViewModelFactory.fromActivity(this, getIntent() != null ? getIntent().getExtras() : null, defaultFactory);
    }

    public void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        BaseActivity_GeneratedInjector fragmentComponent = (BaseActivity_GeneratedInjector) generatedComponent();
        // Only an AppActivity passes this cast; any other subclass throws ClassCastException here.
        AppActivity appActivity = (AppActivity) this;
        fragmentComponent.injectAppActivity(appActivity);
    }
}
