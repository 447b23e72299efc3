/*
 * Wraps one Data record in a response envelope that also carries status, message, timing and Meta
 * fields.
 */
package co.melvidor.time.data.models.remote.religious

import androidx.annotation.Keep
import co.melvidor.time.data.models.remote.Meta
import com.squareup.moshi.Json

/**
 * error is typed Any, so Moshi turns its JSON into generic maps, lists, strings or numbers.
 */
@Keep
data class Religious(
    @Json(name = "creation_date") val creation_date: String,
    @Json(name = "data") val data: Data,
    @Json(name = "error") val error: Any,
    @Json(name = "message") val message: String,
    @Json(name = "meta") val meta: Meta,
    @Json(name = "object_type") val object_type: String,
    @Json(name = "status_code") val status_code: Int,
    @Json(name = "time_taken") val time_taken: Int,
    @Json(name = "url") val url: String
)
