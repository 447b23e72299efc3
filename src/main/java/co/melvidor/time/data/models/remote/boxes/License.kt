/*
 * Holds a license name and url, both defaulting to empty strings; Meta nests one.
 */
package co.melvidor.time.data.models.remote.boxes

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class License(
    @Json(name = "name") val name: String = "",
    @Json(name = "url") val url: String = ""
)
