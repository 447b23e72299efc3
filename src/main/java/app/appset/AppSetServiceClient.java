/*
 * Supplies what a ServiceClientBase connection needs for the app set service: the interface
 * descriptor, the start action, the minimum APK version, the feature list and the telemetry flag.
 * It also converts a raw binder into a proxy. Instances are built by AppSetClientFactory.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import appsetapi.AppSetFeatures;
import gmsbase.ClientConfig;
import gmsbase.ServiceClientBase;
import gmscommon.ApiFeature;
import gmsconnection.ConnectionFailureListener;
import gmsconnection.ConnectionListener;

public final class AppSetServiceClient
    extends ServiceClientBase
{

    public AppSetServiceClient(Context context, Looper looper, ClientConfig clientSettings, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns an object only for an in-process binder attached under this
        // descriptor. That object is reused if it is already a proxy; otherwise calls go through a
        // new AppSetServiceProxy that wraps the binder.
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return local instanceof AppSetServiceProxy ? (AppSetServiceProxy) local : new AppSetServiceProxy(iBinder);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return AppSetFeatures.ALL;
    }
}
