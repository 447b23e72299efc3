/*
 * Holds a request's current_base and its year, month and day, each an Int that Moshi reads from
 * JSON.
 */
package co.melvidor.time.data.models.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Request (
    @Json(name = "current_base")
    val current_base: Int,
    @Json(name = "year")
    val year: Int,
    @Json(name = "month")
    val month: Int,
    @Json(name = "day")
    val day: Int
)
