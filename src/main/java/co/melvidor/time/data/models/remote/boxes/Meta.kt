/*
 * Holds descriptive metadata for a Boxes response, nesting a Contact and a License.
 */
package co.melvidor.time.data.models.remote.boxes

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Nested objects default to fresh empty instances, so a Meta built with no arguments has no null
 * parts.
 */
@Keep
data class Meta(
    @Json(name = "contact") val contact: Contact = Contact(),
    @Json(name = "copyright") val copyright: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "license") val license: License = License(),
    @Json(name = "term_of_use") val term_of_use: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "version") val version: String = ""
)
