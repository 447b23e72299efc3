package scope;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** The app's name for Hilt's activity-retained component type. */
public interface RetainedComponent extends ActivityRetainedComponent {
}
