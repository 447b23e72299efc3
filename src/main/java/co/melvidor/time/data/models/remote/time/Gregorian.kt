/*
 * Holds one Gregorian date read by Moshi, whose JSON keys "day_name_small" and "month_name" feed
 * differently named properties, and renders it as numeric or titled text.
 */
package co.melvidor.time.data.models.remote.time

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Gregorian(
    @Json(name = "day")
    val day: Int,
    @Json(name = "day_title")
    val day_title: String,
    @Json(name = "day_name_small")
    val day_title_small: String,
    @Json(name = "month")
    val month: Int,
    @Json(name = "month_name")
    val month_title: String,
    @Json(name = "month_name_small")
    val month_title_small: String,
    @Json(name = "object_name")
    val object_name: String,
    @Json(name = "year")
    val year: Int
){
    fun getStringDay(): String = day.toString()
    fun getStringYear(): String = year.toString()
    /**
     * Numbers are not zero-padded: year 2024, month 3, day 7 gives "2024/3/7".
     */
    fun getGregorianNumeric(): String = "${year}/${month}/${day}"
    /**
     * Title, day, month title and year are joined: "Monday - 7 March 2024".
     */
    fun getGregorian(): String = "${day_title} - ${day} ${month_title} ${year}"
}
