package builders;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** The app's name for Hilt's activity-retained component builder. */
public interface RetainedBuilder extends ActivityRetainedComponentBuilder {
}
