package module;

import android.content.Context;

/** Holds the application context the app graph provides (Hilt's context module keeps it private). */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
