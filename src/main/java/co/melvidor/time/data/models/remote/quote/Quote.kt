/*
 * Outer envelope of a quote response. It wraps the Data payload with status code, message, time
 * taken, url, creation date and a Meta object, each read from its @Json key; error is typed Any.
 */
package co.melvidor.time.data.models.remote.quote

import androidx.annotation.Keep
import co.melvidor.time.data.models.remote.Meta
import com.squareup.moshi.Json

@Keep
data class Quote(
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
