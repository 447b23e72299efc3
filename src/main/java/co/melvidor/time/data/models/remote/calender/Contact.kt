/*
 * Holds a contact's email, name and URL as read from JSON.
 */
package co.melvidor.time.data.models.remote.calender

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Contact(
    @Json(name = "email")
    val email: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "url")
    val url: String
)
