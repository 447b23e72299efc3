package builders;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** The app's name for Hilt's fragment component builder. */
public interface FragmentBuilder extends FragmentComponentBuilder {
}
