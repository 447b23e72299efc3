package factory;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

/**
 * Builds an activity's default view-model factory: view models whose class names are in the key
 * set come from the view-model component, the rest from the activity's own factory.
 */
public final class FactoryFactory {
    private final Application application;
    private final Set<String> keySet;
    private final ViewModelComponentBuilder viewModelComponentBuilder;

    public FactoryFactory(Application application, Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
        this.application = application;
        this.keySet = keySet;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    public ViewModelProvider.Factory fromActivity(ComponentActivity activity, Bundle defaultArgs, ViewModelProvider.Factory delegate) {
        return new HiltViewModelFactory(activity, defaultArgs, keySet, delegate, viewModelComponentBuilder);
    }
}
