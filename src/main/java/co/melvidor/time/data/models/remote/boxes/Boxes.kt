/*
 * Models one response document: the Data records, with the Meta and Sorting entries and status
 * fields around them.
 */
package co.melvidor.time.data.models.remote.boxes

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Every property has a default; error is typed Any, so its value may be of any type.
 */
@Keep
data class Boxes(
    @Json(name = "creation_date") val creation_date: String = "",
    @Json(name = "data") val data: List<Data> = listOf(),
    @Json(name = "error") val error: Any = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "meta") val meta: Meta = Meta(),
    @Json(name = "object_type") val object_type: String = "",
    @Json(name = "sorting") val sorting: List<Sorting> = listOf(),
    @Json(name = "status_code") val status_code: Int = 5,
    @Json(name = "time_taken") val time_taken: Int = 0,
    @Json(name = "url") val url: String = ""
)
