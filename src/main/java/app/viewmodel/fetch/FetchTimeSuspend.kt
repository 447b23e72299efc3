/*
 * Fetches the current time when online and reports on timeResult like the other fetches, then
 * applies a successful body: it sets the view model's calendar hour, minute and second, schedules
 * a TimeTickTask on the view model's timer, and stores the time and several date strings in
 * AppPreferences. The success resource is posted before any of this, and the shared loading flag
 * stays true until the request settles. Offline, it posts a disconnect resource and sets
 * disconnected.
 */
package app.viewmodel.fetch

import prefs.AppPreferences
import app.ui.Resource
import co.melvidor.time.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.util.Calendar

class FetchTimeSuspend(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    // The screens start it as a coroutine block: launch(scope, ..., Fetch...(model, null)).
    constructor(viewModel: MainViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {

        val result = viewModel.timeResult

        if (viewModel.networkHelper.isConnected()) {

            viewModel.loading.set(true)

            result.postValue(Resource.loading(null))

            try {
                val response = viewModel.mainRepository.api.time()

                try {
                    if (response.isSuccessful) {
                        // Posted before the body is applied, so if a later step throws, the inner
                        // catch posts an error after this success.
                        result.postValue(Resource.success(response.body()))

                        // A null body or null data returns early; the finally block still clears
                        // loading, and the calendar, timer and preferences stay unchanged.
                        when (val timeResponse = response.body()) {
                            null -> return
                            else -> {
                                when (timeResponse.data) {
                                    null -> return
                                    else -> {

                                        val hours = timeResponse.data.time.hour
                                        val minutes = timeResponse.data.time.minute
                                        val seconds = timeResponse.data.time.second

                                        // Only these three fields change, so the calendar's date
                                        // stays as it was; for a server time of 14:05:30 they
                                        // become 14, 5 and 30.
                                        viewModel.calendar.set(Calendar.HOUR_OF_DAY, hours)
                                        viewModel.calendar.set(Calendar.MINUTE, minutes)
                                        viewModel.calendar.set(Calendar.SECOND, seconds)

                                        // Advance the clock once per second from the server time
                                        viewModel.timer.scheduleAtFixedRate(TimeTickTask(viewModel), 0, 1000)

                                        // Only hour and minute are saved, so the 14:05:30 example
                                        // stores 14 and 5 and drops the seconds.
                                        AppPreferences.put("today_hour", timeResponse.data.time.hour)
                                        AppPreferences.put("today_minute", timeResponse.data.time.minute)

                                        AppPreferences.put("today_jalali", timeResponse.data.jalali.getJalaliNumeric())
                                        AppPreferences.put("today_jalali_widget", timeResponse.data.jalali.getJalali())

                                        // Built through a safe-call chain on the body, so its type
                                        // is nullable, unlike the widget values read straight from
                                        // timeResponse.data.
                                        val hijriLangFa = response.body()?.data?.hijri?.getHijriNumeric()
                                        AppPreferences.put("today_hijri", hijriLangFa)

                                        AppPreferences.put("today_hijri_widget", timeResponse.data.hijri.getHijri())

                                        val gregorianLangFa = response.body()?.data?.gregorian?.getGregorianNumeric()
                                        AppPreferences.put("today_gregorian", gregorianLangFa)

                                        AppPreferences.put("today_gregorian_widget", timeResponse.data.gregorian.getGregorian())
                                    }
                                }
                            }
                        }

                    } else {
                        result.postValue(Resource.error(response.errorBody()?.string(), null))
                    }
                } catch (e: Exception) {
                    result.postValue(Resource.error(e.toString(), null))
                }

            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            } finally {
                viewModel.loading.set(false)
            }
        } else {

            result.postValue(Resource.disconnect("No internet connection"))

            viewModel.disconnected.set(true)
        }
    }
}
