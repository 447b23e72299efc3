package builders;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** The app's name for Hilt's view-model component builder. */
public interface ViewModelBuilder extends ViewModelComponentBuilder {
}
