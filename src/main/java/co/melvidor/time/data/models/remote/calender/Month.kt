/*
 * Holds one month's JSON fields and joins its title and year into one display string.
 */
package co.melvidor.time.data.models.remote.calender

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Month(
    @Json(name = "month_index") val month_index: Int,
    @Json(name = "month_title") val month_title: String,
    @Json(name = "object_name") val object_name: String,
    @Json(name = "year") val year: Int
) {
     /**
      * Joins with a single space, so month_title "Title" and year 12 give "Title 12".
      */
     fun returnMonthAndYear(): String {
        return "$month_title $year"
     }
}
