package app.di;

import component.ComponentMarker;

import app.di.ViewModelFactory;

/**
 * Contract for the view model component, exposing its map of view model providers.
 */
public abstract class FragmentComponentBase implements ViewModelFactory.EntryPoint, ComponentMarker {}
