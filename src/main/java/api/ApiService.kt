/*
 * Declares nine suspend endpoints that Retrofit turns into HTTP calls. Each returns a Response
 * wrapper, so a non-2xx reply arrives as a status and error body rather than as a thrown
 * exception.
 */
package api

import co.melvidor.time.data.models.remote.Request
import co.melvidor.time.data.models.remote.boxes.Boxes
import co.melvidor.time.data.models.remote.calender.Calender
import co.melvidor.time.data.models.remote.convert.Convertor
import co.melvidor.time.data.models.remote.locations.Provinces
import co.melvidor.time.data.models.remote.quote.Quote
import co.melvidor.time.data.models.remote.religious.Religious
import co.melvidor.time.data.models.remote.time.Time
import co.melvidor.time.data.models.remote.version.Version
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST API. Paths follow the older version's shapes (getcalendar/{year}/{month}/...,
 * convertdate, religious times by city) under the JSON-enveloped v3 prefix.
 */
interface ApiService {

    /**
     * The six Ints fill the path segments in order: year, month, day, then base1 to base3.
     */
    @GET("v3/calendar/{year}/{month}/{day}/{base1}/{base2}/{base3}")
    suspend fun getCalender(
        @Path("year") year: Int, @Path("month") month: Int, @Path("day") day: Int,
        @Path("base1") base1: Int, @Path("base2") base2: Int, @Path("base3") base3: Int
    ): Response<Calender>

    /**
     * Request is sent as the JSON body by the converter the Retrofit instance was built with.
     */
    @POST("v3/time/convert")
    suspend fun convertDate(@Body request: Request): Response<Convertor>

    @GET("v3/locations/provinces")
    suspend fun getProvinces(@Query("levels") levels: String): Response<Provinces>

    @GET("v3/religious/{cityId}")
    suspend fun getReligiousTimes(@Path("cityId") cityId: Int): Response<Religious>

    @GET("v3/time/now")
    suspend fun time(): Response<Time>

    @GET("v3/quote/random")
    suspend fun quote(): Response<Quote>

    @GET("v3/version")
    suspend fun checkOutVersion(): Response<Version>

    /**
     * books and about both return Boxes and differ only in path, so one adapter can show either.
     */
    @GET("v3/boxes/books")
    suspend fun books(): Response<Boxes>

    @GET("v3/boxes/about")
    suspend fun about(): Response<Boxes>
}
