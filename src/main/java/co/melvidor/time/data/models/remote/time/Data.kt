/*
 * Moshi fills this holder from one JSON object, grouping the Gregorian, Hijri and Jalali dates
 * with time, sign and object-name fields.
 */
package co.melvidor.time.data.models.remote.time

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Data(
    @Json(name = "astrological_sign")
    val astrological_sign: String,
    @Json(name = "gregorian")
    val gregorian: Gregorian,
    @Json(name = "hijri")
    val hijri: Hijri,
    @Json(name = "jalali")
    val jalali: Jalali,
    @Json(name = "object_name")
    val object_name: String,
    @Json(name = "time")
    val time: TimeX
)
