/*
 * Holds a license's name and url, which Moshi maps from JSON.
 */
package co.melvidor.time.data.models.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class License (
    @Json(name = "name")
    val name: String,
    @Json(name = "url")
    val url: String
)
