/*
 * Immutable wrapper around a single Context; ContextHolderProvider hands it out as a shared
 * instance.
 */
package contextholder;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * Holds a context instance.
 */
public class ContextHolder {
    @RecentlyNonNull
    public final Context context;

    public ContextHolder(@RecentlyNonNull Context context) {
        this.context = context;
    }
}
