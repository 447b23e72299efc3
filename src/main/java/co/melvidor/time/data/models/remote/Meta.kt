package co.melvidor.time.data.models.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Contact and license nest as objects; version is read as a string, not a number.
 */
@Keep
data class Meta (
    @Json(name = "contact")
    val contact: Contact,
    @Json(name = "copyright")
    val copyright: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "license")
    val license: License,
    @Json(name = "term_of_use")
    val term_of_use: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "version")
    val version: String
)
