/*
 * Holds contact details, an email, name and url, each defaulting to an empty string.
 */
package co.melvidor.time.data.models.remote.boxes

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Contact(
    @Json(name = "email") val email: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "url") val url: String = ""
)
