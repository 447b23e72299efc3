package flags;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** The app's names for Hilt's fragment getContext() fix flag. */
public final class ContextFix {
    private ContextFix() {
    }

    public interface EntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    }

    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
