package component;

import dagger.hilt.internal.GeneratedComponent;

/** The app's name for Hilt's marker of a generated component. */
public interface ComponentMarker extends GeneratedComponent {
}
