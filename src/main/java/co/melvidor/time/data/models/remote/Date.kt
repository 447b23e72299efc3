/*
 * Holds one date parsed from JSON: the day, month and year as numbers, each with its title or utf8
 * text form, plus the astrological sign, date type, intervals and a leap-year flag.
 */
package co.melvidor.time.data.models.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Date (
    @Json(name = "astrological_sign")
    val astrological_sign: String,
    @Json(name = "date_type")
    val date_type: String,
    @Json(name = "day")
    val day: Int,
    @Json(name = "day_title")
    val day_title: String,
    @Json(name = "day_utf8")
    val day_utf8: String,
    @Json(name = "intervals")
    val intervals: String,
    @Json(name = "is_leap_year")
    val is_leap_year: Boolean,
    @Json(name = "month")
    val month: Int,
    @Json(name = "month_title")
    val month_title: String,
    @Json(name = "month_utf8")
    val month_utf8: String,
    @Json(name = "year")
    val year: Int,
    @Json(name = "year_utf8")
    val year_utf8: String
)
