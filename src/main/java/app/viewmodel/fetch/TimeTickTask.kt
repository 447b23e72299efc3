package app.viewmodel.fetch

import co.melvidor.time.viewmodels.MainViewModel
import java.util.Calendar
import java.util.TimerTask

/**
 * Run once a second on the view model's timer: posts a copy of the server-seeded calendar to the
 * clocks, then moves it on by a second for the next tick.
 */
class TimeTickTask(private val viewModel: MainViewModel) : TimerTask() {
    override fun run() {
        viewModel.todayCalendarLiveData.postValue(viewModel.calendar.clone() as Calendar)
        viewModel.calendar.add(Calendar.SECOND, 1)
    }
}
