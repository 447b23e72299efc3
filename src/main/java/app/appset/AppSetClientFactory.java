/*
 * Builds the app set service connection: the options are cast to the None type but never used, and
 * the remaining arguments go unchanged into a new AppSetServiceClient.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;

import gmsapi.ServiceApi;
import gmsbase.ClientConfig;
import gmsconnection.ConnectionFailureListener;
import gmsconnection.ConnectionListener;

public final class AppSetClientFactory
    extends ServiceApi.Factory
{
    public AppSetClientFactory() {
    }

    @Override
    public final ServiceApi.Connection buildClient(Context context, Looper looper, ClientConfig clientSettings, Object optionsArg, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        // Any options object other than ServiceApi.Options.None fails here with
        // ClassCastException.
        ServiceApi.Options.None options = (ServiceApi.Options.None)optionsArg;
        return new AppSetServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
