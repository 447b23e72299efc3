package util;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/** The app's name for Hilt's application lookup from a context. */
public final class AppContexts {
    private AppContexts() {
    }

    public static Application getApplication(Context context) {
        return Contexts.getApplication(context);
    }
}
