/*
 * Models one calendar entry decoded from JSON, with a base number, its months, its years and an
 * object name. Callers get a month's formatted label by the month's position in month_list.
 */
package co.melvidor.time.data.models.remote.calender

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CalendarDetail(
    @Json(name = "base")
    val base: Int,
    @Json(name = "month_list")
    val month_list: List<Month>,
    @Json(name = "object_name")
    val object_name: String,
    @Json(name = "year_list")
    val year_list: List<Int>
){
                                                                                        /**
                                                                                         * Returns the label of the month at index ind. If
                                                                                         * ind is outside month_list, or if that month's own
                                                                                         * formatting throws, it returns an empty string
                                                                                         * instead. For example, with two months, ind 2 gives
                                                                                         * "".
                                                                                         */
                                                                                        fun returnMonthAndYear(ind:Int):String{
                                                                                            var yearMonth=""
                                                                                            try{
                                                                                                yearMonth= month_list[ind].returnMonthAndYear()
                                                                                            }catch (e:Exception){
                                                                                            }
                                                                                            return yearMonth
                                                                                        }

}
