/*
 * Holds a time of day read from JSON, with separate integer fields for hour, minute, second and
 * millisecond.
 */
package co.melvidor.time.data.models.remote.time

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TimeX(
    @Json(name = "hour") val hour: Int,
    @Json(name = "milli_second") val milli_second: Int,
    @Json(name = "minute") val minute: Int,
    @Json(name = "object_name") val object_name: String,
    @Json(name = "second") val second: Int
)
