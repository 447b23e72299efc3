/*
 * Holds one day's decoded timings for a city: azan, sunrise, sunset and midnight times arrive as
 * strings, while city, province, event and calendar fields are integers.
 */
package co.melvidor.time.data.models.remote.religious

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Data(
    @Json(name = "azan_morning") val azan_morning: String,
    @Json(name = "azan_night") val azan_night: String,
    @Json(name = "azan_noon") val azan_noon: String,
    @Json(name = "city_id") val city_id: Int,
    @Json(name = "city_title") val city_title: String,
    @Json(name = "day") val day: Int,
    @Json(name = "day_title") val day_title: String,
    @Json(name = "event_base") val event_base: Int,
    @Json(name = "mid_night") val mid_night: String,
    @Json(name = "month") val month: Int,
    @Json(name = "province_id") val province_id: Int,
    @Json(name = "sunrise") val sunrise: String,
    @Json(name = "sunset") val sunset: String,
    @Json(name = "year") val year: Int
)
