/*
 * Models the author object nested in a quote response: Moshi fills each property from the JSON key
 * named in @Json, and two helpers build display strings from the name and profession.
 */
package co.melvidor.time.data.models.remote.quote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Author(
    @Json(name = "brief_history") val brief_history: String,
    @Json(name = "firstname") val firstname: String,
    @Json(name = "id") val id: Int,
    @Json(name = "keywords") val keywords: Any,
    @Json(name = "lastname") val lastname: String,
    @Json(name = "link") val link: String,
    @Json(name = "media") val media: Any,
    @Json(name = "object_name") val object_name: String,
    @Json(name = "profession") val profession: String,
    @Json(name = "status") val status: Int,
    @Json(name = "status_title") val status_title: String
) {
    /**
     * Joins the first and last name with one space, e.g. "Jane" and "Doe" give "Jane Doe".
     */
    fun fullAuthorName(): String {
        return "$firstname $lastname"

    }

    /**
     * Leaves two spaces before the profession, e.g. "Jane Doe  Writer"; an empty profession leaves
     * two trailing spaces.
     */
    fun professionName(): String {
        return "$firstname $lastname  $profession"

    }
}
