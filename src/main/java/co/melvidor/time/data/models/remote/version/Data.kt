/*
 * Carries version details from JSON: the latest version number and the minimum accepted one, both
 * as integers.
 */
package co.melvidor.time.data.models.remote.version

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Data(
    @Json(name = "latest_version") val latest_version: Int,
    @Json(name = "minimum_accepted_version") val minimum_accepted_version: Int,
    @Json(name = "object_name") val object_name: String,
    @Json(name = "title") val title: String
)
