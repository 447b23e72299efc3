/*
 * Wraps a province list response: Data entries together with status code, message, timing, URL,
 * Meta and Sorting, both taken from the boxes package.
 */
package co.melvidor.time.data.models.remote.locations

import androidx.annotation.Keep
import co.melvidor.time.data.models.remote.boxes.Meta
import co.melvidor.time.data.models.remote.boxes.Sorting
import com.squareup.moshi.Json

/**
 * error is declared Any, so its JSON shape is left open here.
 */
@Keep
data class Provinces(
    @Json(name = "creation_date") val creation_date: String,
    @Json(name = "data") val data: List<Data>,
    @Json(name = "error") val error: Any,
    @Json(name = "message") val message: String,
    @Json(name = "meta") val meta: Meta,
    @Json(name = "object_type") val object_type: String,
    @Json(name = "sorting") val sorting: List<Sorting>,
    @Json(name = "status_code") val status_code: Int,
    @Json(name = "time_taken") val time_taken: Int,
    @Json(name = "url") val url: String
){
    /**
     * Builds an instance without reading JSON, using empty strings, empty lists and a new Meta.
     */
    constructor() : this("",emptyList(),"","",Meta(), "", listOf(),5,0,"")
}
