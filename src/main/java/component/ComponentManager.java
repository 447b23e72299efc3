package component;

import dagger.hilt.internal.GeneratedComponentManager;

/** The app's name for Hilt's component holder type. */
public interface ComponentManager extends GeneratedComponentManager<Object> {
}
