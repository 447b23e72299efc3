/*
 * Describes the JSON body of a conversion request for Moshi: an envelope with creation date, a
 * DataC payload, an Error block, Meta, status code, time taken and URL.
 */
package co.melvidor.time.data.models.remote.convert

import androidx.annotation.Keep
import co.melvidor.time.data.models.remote.Meta
import com.squareup.moshi.Json

@Keep
data class Convertor(
    @Json(name = "creation_date") val creation_date: String,
    @Json(name = "data") val data: DataC,
    @Json(name = "error") val error: Error,
    @Json(name = "message") val message: String,
    @Json(name = "meta") val meta: Meta,
    @Json(name = "object_type") val object_type: String,
    @Json(name = "status_code") val status_code: Int,
    @Json(name = "time_taken") val time_taken: Int,
    @Json(name = "url") val url: String
){
}
