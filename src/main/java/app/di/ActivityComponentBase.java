package app.di;

import component.ComponentMarker;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import flags.ContextFix;

/**
 * Application-level component contract, adding the context-fix entry point and the retained
 * builder.
 */
public abstract class ActivityComponentBase implements ApplicationInjector, ContextFix.EntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ComponentMarker {}
