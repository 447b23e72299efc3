/*
 * One sort rule: an expression and its direction, neither with a default.
 */
package co.melvidor.time.data.models.remote.boxes

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Sorting(
    @Json(name = "ascending") val ascending: Boolean,
    @Json(name = "expression") val expression: String
)
