/*
 * Supplies the main screen's data. On creation it starts three independent fetches in the view
 * model's coroutine scope: version, time and quote. Each fetch method here launches its own
 * coroutine, checks connectivity, calls the repository API and posts a Resource into the LiveData
 * for that fetch. All of them share one loading flag, so when requests overlap, the first one to
 * finish clears it while the others are still running. The calendar, province and religious
 * fetches set the disconnected flag when offline, and only resetModel clears it.
 */
package co.melvidor.time.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import prefs.AppPreferences
import utils.NetworkHelper
import prefs.Preferences
import app.ui.Resource
import app.viewmodel.fetch.FetchCheckOutVersionSuspend
import app.viewmodel.fetch.FetchQuoteSuspend
import app.viewmodel.fetch.FetchTimeSuspend
import co.melvidor.time.data.models.remote.Request
import co.melvidor.time.data.models.remote.boxes.Boxes
import co.melvidor.time.data.models.remote.calender.Calender
import co.melvidor.time.data.models.remote.convert.Convertor
import co.melvidor.time.data.models.remote.locations.Provinces
import co.melvidor.time.data.models.remote.quote.Quote
import co.melvidor.time.data.models.remote.religious.Religious
import co.melvidor.time.data.models.remote.time.Time
import co.melvidor.time.data.models.remote.version.Version
import repository.MainRepository
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Timer

class MainViewModel(
    val mainRepository: MainRepository,
    preferences: Preferences
) : ViewModel() {

    // The app graph hands over the preferences; the connectivity check uses their context.
    val networkHelper = NetworkHelper(preferences.context)

    /**
     * Expects the stored string to be "year/month/day". If nothing is stored, the default gives
     * year 1400, month 0 and day 0. A stored value with fewer than three parts, or with a
     * non-numeric part, throws while the view model is being constructed.
     */
    private val todayJalali = AppPreferences["today_jalali", "1400/0/0"] as String
    private val dateParameters = todayJalali.split("/")

    /**
     * fetchCalender reads year and month when it runs, not when the view model is built, so code
     * that changes these public fields changes the next calendar request.
     */
    @JvmField var year = dateParameters[0].toInt()
    @JvmField var month = dateParameters[1].toInt()
    private val day = dateParameters[2].toInt()
    var timer: Timer = Timer()
    var calendar: Calendar = Calendar.getInstance()
    private val cityId = AppPreferences["city_id", 95] as Int

    /**
     * Shared by every fetch method: each sets it true before its request and false in its finally
     * block.
     */
    @JvmField var loading: ObservableBoolean = ObservableBoolean(false)
    @JvmField val disconnected: ObservableBoolean = ObservableBoolean(false)

    @JvmField val todayCalendarLiveData = MutableLiveData<Calendar>()
    @JvmField val calenderResult = MutableLiveData<Resource<Calender>>()
    @JvmField val boxesResult = MutableLiveData<Resource<Boxes>>()
    @JvmField val boxesAlternateResult = MutableLiveData<Resource<Boxes>>()
    @JvmField val provincesResult = MutableLiveData<Resource<Provinces>>()
    @JvmField val timeResult = MutableLiveData<Resource<Time>>()
    @JvmField val convertorResult = MutableLiveData<Resource<Convertor>>()
    @JvmField val religiousResult = MutableLiveData<Resource<Religious>>()
    @JvmField val quoteResult = MutableLiveData<Resource<Quote>>()
    @JvmField val versionResult = MutableLiveData<Resource<Version>>()

    // The names the activity, the observers and the convert screen use for the same objects.
    val state = timeResult
    /**
     * These aliases are bound to the objects the fields hold at construction. Because loading is a
     * var, assigning a new instance to it would leave loadingStatus pointing at the old one.
     */
    @JvmField val loadingStatus = loading
    @JvmField val errorStatus = disconnected
    @JvmField val convertResult = convertorResult

    /**
     * viewModelScope uses a supervisor job, so a failure in one of these three launches does not
     * cancel the other two. All three are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            FetchCheckOutVersionSuspend(this@MainViewModel)()
        }
        viewModelScope.launch {
            FetchTimeSuspend(this@MainViewModel)()
        }
        viewModelScope.launch {
            FetchQuoteSuspend(this@MainViewModel)()
        }
    }

    /**
     * Stops any tasks scheduled on the timer once the view model is gone. The coroutines are
     * cancelled separately, with viewModelScope.
     */
    override fun onCleared() {
        timer.cancel()
        calendar.clear()
    }

    fun fetchCalender() {
        // run a coroutine for non-block call
        viewModelScope.launch {
            if (networkHelper.isNetworkAvailable()) {
                loading.set(true)
                // postValue hands the value to the main thread later. If several values are posted
                // before that happens, observers see only the last one.
                calenderResult.postValue(Resource.loading(null))
                try {
                    // Only the first two arguments vary: the current year and month. The rest are
                    // passed as fixed values.
                    val apiResult = mainRepository.api.getCalender(year, month, 0, 0, 1, 2)
                    if (apiResult.isSuccessful) {
                        val calender = apiResult.body()
                        calenderResult.postValue(Resource.success(calender))
                    } else {
                        // A non-successful response becomes an error carrying the error body text.
                        // If there is no error body, the message is the text "null".
                        calenderResult.postValue(Resource.error("${apiResult.errorBody()?.string()}", null))
                    }
                } catch (e: Exception) {
                    // Any exception thrown by the call, including a network failure, becomes an
                    // error carrying the exception's toString.
                    calenderResult.postValue(Resource.error(e.toString(), null))
                } finally {
                    // Runs after success, an error response or an exception, so loading never
                    // stays set from this request.
                    loading.set(false)
                }
            } else {
                // When offline, no request is made and loading is left untouched. disconnected
                // stays true until resetModel runs.
                calenderResult.postValue(Resource.disconnect("No internet connection"))
                disconnected.set(true)
            }

        }
    }

    /**
     * Same behaviour as fetchConvertor.
     */
    fun requestConvert(request: Request) = fetchConvertor(request)

    /**
     * Called when the connection is back: clears the offline state and fetches the provinces again.
     */
    fun resetModel() {
        disconnected.set(false)
        fetchProvince()
    }

    fun fetchConvertor(
        request: Request
    ) {
        // run a coroutine for non-block call
        viewModelScope.launch {
            if (networkHelper.isNetworkAvailable()) {
                loading.set(true)
                convertorResult.postValue(Resource.loading(null))
                try {
                    val apiResult = mainRepository.api.convertDate(request)
                    if (apiResult.isSuccessful) {
                        val convertor = apiResult.body()
                        convertorResult.postValue(Resource.success(convertor))
                    } else {
                        convertorResult.postValue(Resource.error("${apiResult.errorBody()?.string()}", null))
                    }
                } catch (e: Exception) {
                    convertorResult.postValue(Resource.error(e.toString(), null))
                } finally {
                    loading.set(false)
                }
            } else {
                // Unlike the other fetches, being offline here posts a disconnect without setting
                // the disconnected flag.
                convertorResult.postValue(Resource.disconnect("No internet connection"))
            }

        }
    }

    /** Resets year and month from the stored date, which the start's time fetch keeps current. */
    fun reloadDate() {
        // Falls back to the string read at construction, so a missing key keeps the year and month
        // the view model started with.
        val dateParameters = (AppPreferences["today_jalali", todayJalali] as String).split("/")
        year = dateParameters[0].toInt()
        month = dateParameters[1].toInt()
        // Called after both fields are reassigned, so the request uses the new year and month.
        fetchCalender()
    }

    fun fetchProvince() {
        // run a coroutine for non-block call
        viewModelScope.launch {
            if (networkHelper.isNetworkAvailable()) {
                loading.set(true)
                provincesResult.postValue(Resource.loading(null))
                try {
                    // The argument is passed to the API exactly as written here.
                    val apiResult = mainRepository.api.getProvinces("1,2")
                    if (apiResult.isSuccessful) {
                        val provinces = apiResult.body()
                        provincesResult.postValue(Resource.success(provinces))
                    } else {
                        provincesResult.postValue(Resource.error("${apiResult.errorBody()?.string()}", null))
                    }
                } catch (e: Exception) {
                    provincesResult.postValue(Resource.error(e.toString(), null))
                } finally {
                    loading.set(false)
                }
            } else {
                provincesResult.postValue(Resource.disconnect("No internet connection"))
                disconnected.set(true)
            }
        }
    }

    /**
     * Uses the cityId passed in, which inside this method hides the field of the same name.
     */
    fun fetchReligiousTime(
        cityId: Int
    ) {
        // run a coroutine for non-block call
        viewModelScope.launch {
            if (networkHelper.isNetworkAvailable()) {
                loading.set(true)
                religiousResult.postValue(Resource.loading(null))
                try {
                    // Each call launches a new request. Overlapping calls can finish in any order,
                    // and whichever posts last sets religiousResult.
                    val apiResult = mainRepository.api.getReligiousTimes(cityId)
                    if (apiResult.isSuccessful) {
                        val religiousTimes = apiResult.body()
                        religiousResult.postValue(Resource.success(religiousTimes))
                    } else {
                        religiousResult.postValue(Resource.error("${apiResult.errorBody()?.string()}", null))
                    }
                } catch (e: Exception) {
                    religiousResult.postValue(Resource.error(e.toString(), null))
                } finally {
                    loading.set(false)
                }
            } else {
                religiousResult.postValue(Resource.disconnect("No internet connection"))
                disconnected.set(true)
            }
        }
    }

}
