/*
 * Creates one ContextHolder lazily and caches it. It locks on the static instance so that
 * concurrent first calls build only one holder.
 */
package contextholder;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class ContextHolderProvider {

    public static ContextHolderProvider instance = new ContextHolderProvider();

    public ContextHolder holder = null;

    @RecentlyNonNull
    public static ContextHolder getContextHolder(@RecentlyNonNull Context context) {

        synchronized (instance) {

            if (instance.holder == null) {

                // Falls back to the given context when it has no application context. Once a
                // holder exists, later calls ignore their argument and return the first holder.
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                ContextHolder contextHolder = new ContextHolder(applicationContext);
                instance.holder = contextHolder;
            }

            return instance.holder;
        }

    }

}
