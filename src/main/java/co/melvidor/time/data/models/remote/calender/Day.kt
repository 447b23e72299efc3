/*
 * Models one grid cell, placed by its row and column. It carries flags for today, weekends,
 * holidays and whether it is enabled, plus its index in each of three numberings.
 */
package co.melvidor.time.data.models.remote.calender

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Day(
    @Json(name = "column_index")
    val column_index: Int,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "index_in_base1")
    val index_in_base1: Int,
    @Json(name = "index_in_base2")
    val index_in_base2: Int,
    @Json(name = "index_in_base3")
    val index_in_base3: Int,
    @Json(name = "is_holiday")
    val is_holiday: Boolean,
    @Json(name = "is_today")
    val is_today: Boolean,
    @Json(name = "is_weekend")
    val is_weekend: Boolean,
    @Json(name = "row_index")
    val row_index: Int
)
