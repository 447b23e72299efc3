/*
 * Models one city as read from JSON: id, coordinates, title and object name.
 */
package co.melvidor.time.data.models.remote.locations

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class City(
    @Json(name = "id") val id: Int,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "object_name") val object_name: String,
    @Json(name = "title") val title: String
){
    /**
     * No-argument constructor fills zeros and empty strings.
     */
    constructor() : this(0, 0.0,0.0,"","")
}
