/*
 * Holds a contact's email, name and url, which Moshi fills from the JSON keys of the same names.
 */
package co.melvidor.time.data.models.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Contact (
    @Json(name = "email")
    val email: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "url")
    val url: String
)
