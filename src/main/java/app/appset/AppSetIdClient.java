/*
 * Fetches the app set ID through the remote service when an availability check passes, and
 * otherwise fails at once without contacting it. The static API object ties together a name, the
 * factory that builds AppSetServiceClient connections, and a key. Each client is created against
 * that API with no options and default settings.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import appsetapi.AppSetFeatures;
import appsetapi.AppSetId;
import appsetapi.AppSetIdSource;
import gmsapi.ServiceApi;
import gmsapi.ServiceApiClient;
import gmsapi.ServiceApiException;
import gmscommon.ApiFeature;
import gmscommon.PlayServicesAvailability;
import gmsconnection.ApiCall;
import tasks.ResultTask;
import tasks.ResultTasks;

public final class AppSetIdClient
    extends ServiceApiClient<ServiceApi.Options.None>
    implements AppSetIdSource {
    public static final ServiceApi<ServiceApi.Options.None> API;
    public final Context context;
    public final PlayServicesAvailability availability;

    public AppSetIdClient(Context context, PlayServicesAvailability availability) {
        super(context, API, ServiceApi.Options.NONE, ServiceApiClient.Settings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final ResultTask<AppSetId> getAppSetIdInfo() {
        // 212800000 is the same value AppSetServiceClient reports as its minimum APK version, and
        // only a result of 0 lets the call go ahead.
        int result = this.availability.isAvailable(this.context, 212800000);

        if (result == 0) {
            ApiCall.Builder builder = new ApiCall.Builder<>();
            builder.features = new ApiFeature[]{AppSetFeatures.ID};
            builder.execute = new androidx.appcompat.app.c_2(this);
            builder.autoResolveMissingFeatures = false;
            builder.methodKey = 27601;
            return this.doCall(0, builder.build());
        }

        // Any nonzero availability result returns a task that has already failed with status code
        // 17.
        return ResultTasks.forException(new ServiceApiException(new Status(17, null)));
    }

    static {
        ServiceApi.Key clientKey = new ServiceApi.Key<>();
        AppSetClientFactory clientFactory = new AppSetClientFactory();
        API = new ServiceApi<>("AppSet.API", clientFactory, clientKey);
    }
}
