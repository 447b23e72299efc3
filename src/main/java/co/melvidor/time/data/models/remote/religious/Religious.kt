package co.melvidor.time.data.models.remote.religious

import androidx.annotation.Keep
import co.melvidor.time.data.models.remote.Meta
import p6.k_2

/**
 * This is the response envelope around one Data record. The error field is typed Any, so it
 * accepts whatever JSON shape the service puts there.
 */
@Keep
data class Religious(
    @k_2(name = "creation_date") val creation_date: String,
    @k_2(name = "data") val data: Data,
    @k_2(name = "error") val error: Any,
    @k_2(name = "message") val message: String,
    @k_2(name = "meta") val meta: Meta,
    @k_2(name = "object_type") val object_type: String,
    @k_2(name = "status_code") val status_code: Int,
    @k_2(name = "time_taken") val time_taken: Int,
    @k_2(name = "url") val url: String
)
