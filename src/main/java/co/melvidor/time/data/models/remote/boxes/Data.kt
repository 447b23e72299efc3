/*
 * Models one record in the Boxes data list.
 */
package co.melvidor.time.data.models.remote.boxes

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Unlike its sibling models, no property here has a default, so all eight must be given when the
 * object is built.
 */
@Keep
data class Data(
        @Json(name = "body") val body: String,
        @Json(name = "direction") val direction: String,
        @Json(name = "id") val id: Int,
        @Json(name = "last_update") val last_update: String,
        @Json(name = "lcid") val lcid: Int,
        @Json(name = "object_name") val object_name: String,
        @Json(name = "subdomain_id") val subdomain_id: Int,
        @Json(name = "title") val title: String
)
