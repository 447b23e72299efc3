package co.melvidor.time.data.models.remote.religious

import androidx.annotation.Keep
import p6.k_2

@Keep
data class Data(
    @k_2(name = "azan_morning") val azan_morning: String,
    @k_2(name = "azan_night") val azan_night: String,
    @k_2(name = "azan_noon") val azan_noon: String,
    @k_2(name = "city_id") val city_id: Int,
    @k_2(name = "city_title") val city_title: String,
    @k_2(name = "day") val day: Int,
    @k_2(name = "day_title") val day_title: String,
    @k_2(name = "event_base") val event_base: Int,
    @k_2(name = "mid_night") val mid_night: String,
    @k_2(name = "month") val month: Int,
    @k_2(name = "province_id") val province_id: Int,
    @k_2(name = "sunrise") val sunrise: String,
    @k_2(name = "sunset") val sunset: String,
    @k_2(name = "year") val year: Int
)
