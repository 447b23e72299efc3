package co.melvidor.time.data.models.remote.calender

import androidx.annotation.Keep
import p6.JsonName

/**
 * Kept so minification does not rename or strip these properties, which the JSON mapping reads by
 * name. Each *_day_title property reads the matching "*_day_name" key, so renaming one needs its
 * JsonName left unchanged. All fields are non-null, so a missing or null key cannot map.
 */
@Keep
data class Event(
    @JsonName(name= "base") val base: Int,
    @JsonName(name= "date_string")val date_string: String,
    @JsonName(name= "gregorian_day")val gregorian_day: Int,
    @JsonName(name= "gregorian_day_name")val gregorian_day_title: String,
    @JsonName(name= "gregorian_month")val gregorian_month: Int,
    @JsonName(name= "gregorian_year")val gregorian_year: Int,
    @JsonName(name= "hijri_day")val hijri_day: Int,
    @JsonName(name= "hijri_day_name")val hijri_day_title: String,
    @JsonName(name= "hijri_month")val hijri_month: Int,
    @JsonName(name= "hijri_year")val hijri_year: Int,
    @JsonName(name= "id")val id: Int,
    @JsonName(name= "is_holiday")val is_holiday: Boolean,
    @JsonName(name= "jalali_day")val jalali_day: Int,
    @JsonName(name= "jalali_day_name")val jalali_day_title: String,
    @JsonName(name= "jalali_month")val jalali_month: Int,
    @JsonName(name= "jalali_year")val jalali_year: Int,
    @JsonName(name= "title")val title: String
)
