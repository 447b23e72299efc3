/*
 * Holds one Hijri date read by Moshi and renders it as numeric or titled text; month_title_small
 * is typed Any, so the parser accepts any JSON value for it.
 */
package co.melvidor.time.data.models.remote.time

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Hijri(
    @Json(name = "day")
    val day: Int,
    @Json(name = "day_name")
    val day_title: String,
    @Json(name = "day_name_small")
    val day_title_small: String,
    @Json(name = "month")
    val month: Int,
    @Json(name = "month_name")
    val month_title: String,
    @Json(name = "month_name_small")
    val month_title_small: Any,
    @Json(name = "object_name")
    val object_name: String,
    @Json(name = "year")
    val year: Int
){
    fun getStringDay(): String = day.toString()
    fun getStringYear(): String = year.toString()
    /**
     * Numbers are joined without padding: year 1445, month 9, day 5 gives "1445/9/5".
     */
    fun getHijriNumeric(): String = "${year}/${month}/${day}"
    /**
     * Output has the form "title - day month year".
     */
    fun getHijri(): String = "${day_title} - ${day} ${month_title} ${year}"
}
