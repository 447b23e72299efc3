/*
 * Holds the quote body of a response: the text, its nested Author, reference, priority, weight,
 * visit count and status fields, each read from its @Json key; media is typed Any and accepts any
 * JSON value.
 */
package co.melvidor.time.data.models.remote.quote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Data(
    @Json(name = "author") val author: Author,
    @Json(name = "id") val id: Int,
    @Json(name = "keywords") val keywords: String,
    @Json(name = "media") val media: Any,
    @Json(name = "object_name") val object_name: String,
    @Json(name = "priority") val priority: Double,
    @Json(name = "reference") val reference: String,
    @Json(name = "status") val status: Int,
    @Json(name = "status_title") val status_title: String,
    @Json(name = "text") val text: String,
    @Json(name = "visit_count") val visit_count: Int,
    @Json(name = "weight") val weight: Double
)
