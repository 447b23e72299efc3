/*
 * Holds one Jalali date read by Moshi and renders it as numeric, titled or year-less text; unlike
 * the other two date types, its month_title comes from the "month_title" key.
 */
package co.melvidor.time.data.models.remote.time

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Jalali(
    @Json(name = "day")
    val day: Int,
    @Json(name = "day_name")
    val day_title: String,
    @Json(name = "day_name_small")
    val day_title_small: String,
    @Json(name = "month")
    val month: Int,
    @Json(name = "month_title")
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
     * Numbers are joined without padding: year 1403, month 1, day 2 gives "1403/1/2".
     */
    fun getJalaliNumeric(): String = "${year}/${month}/${day}"
    fun getJalali(): String = "${day_title} - ${day} ${month_title} ${year}"
    /**
     * Same layout as getJalali but without the trailing year.
     */
    fun getJalaliYearLess(): String = "${day_title} - ${day} ${month_title}"
}
