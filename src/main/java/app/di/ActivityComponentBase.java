/*
 * Combines in one abstract type every interface the activity-level component must meet: activity
 * injection, the MainActivity attacher, the ViewModel factory entry point and fragment component
 * building.
 */
package app.di;

import co.melvidor.time.ui.activity.MainActivityAttacher;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factory.ActivityEntryPoint;
import dagger.hilt.android.components.ActivityComponent;

public abstract class ActivityComponentBase implements BaseActivity_GeneratedInjector, MainActivityAttacher, ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {}
