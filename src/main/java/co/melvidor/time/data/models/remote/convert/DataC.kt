/*
 * Holds the conversion payload: a base value, a list of Date entries, day, month and year as
 * integers, and an object name.
 */
package co.melvidor.time.data.models.remote.convert

import androidx.annotation.Keep
import co.melvidor.time.data.models.remote.Date
import com.squareup.moshi.Json

@Keep
data class DataC(
    @Json(name = "currrent_base") val current_base: Int,
    @Json(name = "date_list") val date_list: List<Date>,
    @Json(name = "day") val day: Int,
    @Json(name = "month") val month: Int,
    @Json(name = "object_name") val object_name: String,
    @Json(name = "year") val year: Int
){
}
