/*
 * Collects every fragment-level interface into one abstract type, so the fragment component can
 * inject HiltFragment and implement the eight bridge injector interfaces. FragmentInjectorImpl in
 * AppComponent extends it and supplies every inject method.
 */
package app.di;

import app.ui.bridge.AboutFragmentInjector;
import app.ui.bridge.BooksFragmentInjector;
import app.ui.bridge.CalenderFragmentInjector;
import app.ui.bridge.ConvertFragmentInjector;
import app.ui.bridge.HomeFragmentInjector;
import app.ui.bridge.ReligousFragmentInjector;
import app.ui.bridge.SettingFragmentInjector;
import app.ui.bridge.SuggestionFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;

public abstract class FragmentComponentBase implements FragmentInjector, AboutFragmentInjector, BooksFragmentInjector, CalenderFragmentInjector, ConvertFragmentInjector, HomeFragmentInjector, ReligousFragmentInjector, SettingFragmentInjector, SuggestionFragmentInjector, FragmentComponent, GeneratedComponent {}
