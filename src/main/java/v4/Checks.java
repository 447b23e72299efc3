package v4;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;

/** The app's names for Hilt's entry-point lookup and state check. */
public final class Checks {
    private Checks() {
    }

    public static <T> T getEntryPoint(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
