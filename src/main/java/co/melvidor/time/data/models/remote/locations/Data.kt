/*
 * Describes one province: its id, title, object name, its capital's name and id, and the City list
 * belonging to it.
 */
package co.melvidor.time.data.models.remote.locations

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Data(
    @Json(name = "capital") val capital: String,
    @Json(name = "capital_id") val capital_id: Int,
    @Json(name = "cities") val cities: List<City>,
    @Json(name = "id") val id: Int,
    @Json(name = "object_name") val object_name: String,
    @Json(name = "title") val title: String
){
}
