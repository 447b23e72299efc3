/*
 * Declares a Retrofit GET that returns the accepted version as a VersionResponse Call.
 */
package co.melvidor.time.general.version;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VersionApiInterface {
    @GET("fa/api/modules/getacceptedversion")
    Call<VersionResponse> getAcceptedVersion();
}
