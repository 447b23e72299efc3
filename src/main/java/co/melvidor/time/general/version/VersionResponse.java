/*
 * Gson target holding the acceptedVersion string, which is null if the JSON lacks it.
 */
package co.melvidor.time.general.version;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {
    @SerializedName("acceptedVersion")
    public String acceptedVersion;
}
