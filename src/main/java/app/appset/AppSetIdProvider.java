/*
 * Offers the app set ID from two sources. Each request goes first to AppSetIdClient, and the task
 * it returns is continued by an object built with this provider. That provider also holds a
 * process-wide local source as its fallback.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import appsetapi.AppSetId;
import appsetapi.AppSetIdSource;
import gmscommon.PlayServicesAvailability;
import tasks.ResultTask;

public final class AppSetIdProvider
        implements AppSetIdSource
{

    public final AppSetIdSource primary;
    public final AppSetIdSource fallback;


    public AppSetIdProvider(Context context)
    {
        primary = new AppSetIdClient(context, PlayServicesAvailability.INSTANCE);
        AppSetIdSource local;
        // shared local source, created once from the application context
        synchronized (LocalAppSetIdSource.class) {
            Preconditions.checkNotNull(context, "Context must not be null");
            if (LocalAppSetIdSource.instance == null) {
                LocalAppSetIdSource.instance = new LocalAppSetIdSource(context.getApplicationContext());
            }
            local = LocalAppSetIdSource.instance;
        }
        fallback = local;
    }

    @Override
    public final ResultTask<AppSetId> getAppSetIdInfo()
    {
        return primary.getAppSetIdInfo()
                .continueWithTask(new androidx.appcompat.app.c_2(this));
    }
}
