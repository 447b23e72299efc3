package co.melvidor.time.data.models.remote.calender

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Kept so minification does not rename or strip these properties, which the JSON mapping reads by
 * name. Each *_day_title property reads the matching "*_day_name" key, so renaming one needs its
 * Json name left unchanged. All fields are non-null, so a missing or null key cannot map.
 */
@Keep
data class Event(
    @Json(name= "base") val base: Int,
    @Json(name= "date_string")val date_string: String,
    @Json(name= "gregorian_day")val gregorian_day: Int,
    @Json(name= "gregorian_day_name")val gregorian_day_title: String,
    @Json(name= "gregorian_month")val gregorian_month: Int,
    @Json(name= "gregorian_year")val gregorian_year: Int,
    @Json(name= "hijri_day")val hijri_day: Int,
    @Json(name= "hijri_day_name")val hijri_day_title: String,
    @Json(name= "hijri_month")val hijri_month: Int,
    @Json(name= "hijri_year")val hijri_year: Int,
    @Json(name= "id")val id: Int,
    @Json(name= "is_holiday")val is_holiday: Boolean,
    @Json(name= "jalali_day")val jalali_day: Int,
    @Json(name= "jalali_day_name")val jalali_day_title: String,
    @Json(name= "jalali_month")val jalali_month: Int,
    @Json(name= "jalali_year")val jalali_year: Int,
    @Json(name= "title")val title: String
)
