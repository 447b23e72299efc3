/*
 * Schedules a one-time worker to run one second after the coming midnight, and each run enqueues
 * its successor under the same unique name, so the chain repeats every day.
 */
package co.melvidor.time.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.ui.SystemHelpers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope

class UpdateWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    /**
     * Returns success even when scheduling throws, so no retry is requested; the exception only
     * goes to SystemHelpers.exceptionLogger.
     */
    override suspend fun doWork(): Result = coroutineScope {
        runCatching {
            scheduleDateChange(this@UpdateWorker)
        }.onFailure {
            SystemHelpers.exceptionLogger(it)
        }

        Result.success()
    }

    companion object {
        /**
         * Sets today's time to 00:00:01, keeping the current milliseconds, and adds 24 hours;
         * called at 15:00, the delay comes to about 9 hours and 1 second.
         */
        fun scheduleDateChange(worker: UpdateWorker) {
            // Tomorrow, one second after midnight
            val tomorrow = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 1)
            }.timeInMillis + 24 * 60 * 60 * 1000

            val request = OneTimeWorkRequestBuilder<UpdateWorker>().setInitialDelay(
                (tomorrow - System.currentTimeMillis()), TimeUnit.MILLISECONDS
            ).build()
            // REPLACE, so the running "changeDate" work can enqueue its own successor.
            WorkManager.getInstance(worker.applicationContext).beginUniqueWork(
                "changeDate",
                ExistingWorkPolicy.REPLACE,
                request
            ).enqueue()
        }
    }
}
