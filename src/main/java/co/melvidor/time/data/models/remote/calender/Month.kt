package co.melvidor.time.data.models.remote.calender

import androidx.annotation.Keep
import p6.JsonName

/**
 * Kept so minification leaves the JSON-mapped properties intact.
 */
@Keep
data class Month(
    @JsonName(name = "month_index") val month_index: Int,
    @JsonName(name = "month_title") val month_title: String,
    @JsonName(name = "object_name") val object_name: String,
    @JsonName(name = "year") val year: Int
) {
     /**
      * Joins title and year with one space, e.g. title plus 1402 gives "title 1402".
      */
     fun returnMonthAndYear(): String {
        return "$month_title $year"
     }
}
