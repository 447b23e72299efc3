package app.di;

import component.ComponentMarker;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import scope.RetainedComponent;

/**
 * Retained component contract, giving activity component builders and the retained lifecycle.
 */
public abstract class ActivityRetainedBase implements RetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, ComponentMarker {}
