/*
 * Gson target holding the latestVersion string, which is null when the key is absent.
 */
package co.melvidor.time.general.version;

import com.google.gson.annotations.SerializedName;

public class LatestVersionResponse {
    @SerializedName("latestVersion")
    public String latestVersion;
}
