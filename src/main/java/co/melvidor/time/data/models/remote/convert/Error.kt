/*
 * Carries the error code and message from a conversion response.
 */
package co.melvidor.time.data.models.remote.convert

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Error(
    @Json(name = "error_code") val error_code: Int,
    @Json(name = "error_message") val error_message: String
){
}
