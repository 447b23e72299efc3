package app.di;

import component.ComponentMarker;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import flags.ContextFix;

/**
 * Application-level component contract, adding the context-fix entry point and the retained
 * builder.
 */
public abstract class SingletonComponentBase implements ApplicationInjector, ContextFix.EntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ComponentMarker {}
