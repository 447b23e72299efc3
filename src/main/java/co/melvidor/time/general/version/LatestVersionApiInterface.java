/*
 * Declares a Retrofit GET that returns the latest version as a LatestVersionResponse Call.
 */
package co.melvidor.time.general.version;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LatestVersionApiInterface {
    @GET("fa/api/modules/getlatestversion")
    Call<LatestVersionResponse> getLatestVersion();
}
