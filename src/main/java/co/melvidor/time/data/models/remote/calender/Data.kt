/*
 * Holds the calendar payload: the current day, month and year, three base numbers, and lists of
 * days, events and calendar details. Each label method reads a fixed position in
 * calendar_detail_list, so the order the server sends decides which entry feeds which label.
 */
package co.melvidor.time.data.models.remote.calender

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Data(
    @Json(name = "base1")
    val base1: Int,
    @Json(name = "base2")
    val base2: Int,
    @Json(name = "base3")
    val base3: Int,
    @Json(name = "calendar_detail_list")
    val calendar_detail_list: List<CalendarDetail>,
    @Json(name = "created_date")
    val created_date: String,
    @Json(name = "day")
    val day: Int,
    @Json(name = "day_list")
    val day_list: List<Day>,
    @Json(name = "event_list")
    val event_list: List<Event>,
    @Json(name = "month")
    val month: Int,
    @Json(name = "year")
    val year: Int
){
                                                                                        /**
                                                                                         * Uses month 0 of detail entry 0. An empty detail
                                                                                         * list throws here, because only the month lookup is
                                                                                         * guarded.
                                                                                         */
                                                                                        fun getJalali():String {
                                                                                            return calendar_detail_list[0].returnMonthAndYear(0)
                                                                                        }

                                                                                        /**
                                                                                         * Joins months 0 and 1 of detail entry 2 with " - ".
                                                                                         * If that entry has one month, the result ends in "
                                                                                         * - ".
                                                                                         */
                                                                                        fun getHijri():String {
                                                                                            return "${calendar_detail_list[2].returnMonthAndYear(0)} - ${calendar_detail_list[2].returnMonthAndYear( 1)}"
                                                                                        }

                                                                                        /**
                                                                                         * Works like getHijri but on detail entry 1, so it
                                                                                         * needs at least two detail entries.
                                                                                         */
                                                                                        fun getGregorian():String {
                                                                                            return "${calendar_detail_list[1].returnMonthAndYear( 0)} - ${calendar_detail_list[1].returnMonthAndYear( 1)}"
                                                                                        }

}
