/*
 * Robolectric tests of the app's WorkManager scheduling. A boot broadcast must leave one periodic
 * unique work named update, run hourly by UpdateWorker. That worker must enqueue a unique
 * changeDate work due just after the next midnight. Work states come from WorkManager's
 * unique-work queries, while the interval and next run time are read from the WorkSpec rows in
 * WorkManager's Room database.
 */
package co.melvidor.time.services;

import static co.melvidor.time.ListsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boot broadcast's periodic "update" work and the worker's midnight "changeDate" work. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    private Context context;

    @Before
    @SuppressWarnings("unchecked")
    public void createManifestProviders() throws Exception {
        // Android creates the manifest's content providers at process start; Robolectric does not.
        context = RuntimeEnvironment.getApplication();
        // Reads every provider declared in the manifest and creates it under its declared
        // authority.
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(
                    (Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    @Test
    public void bootEnqueuesHourlyUpdateWhoseWorkerSchedulesChangeDateAtNextMidnightAndOneSecond() throws Exception {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor(() -> !uniqueWork("update").isEmpty());
        // A second boot broadcast checks that enqueueing again keeps a single update entry instead
        // of adding one.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        List<WorkInfo> update = uniqueWork("update");
        assertEquals(1, update.size());
        WorkSpec spec = spec(update.get(0));
        assertEquals(UpdateWorker.class.getName(), spec.workerClassName);
        assertTrue(spec.isPeriodic());
        // The interval is compared in milliseconds: one hour is 3,600,000.
        assertEquals(TimeUnit.HOURS.toMillis(1), spec.intervalDuration);

        waitFor(() -> !uniqueWork("changeDate").isEmpty()); // once UpdateWorker has run
        List<WorkInfo> changeDate = uniqueWork("changeDate");
        assertEquals(1, changeDate.size());
        assertEquals(WorkInfo.State.ENQUEUED, changeDate.get(0).getState());
        // Expected time is tomorrow at 00:00:01.000 local time; for example, a run at 15:20 on the
        // 4th expects the 5th at 00:00:01.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 1);
        next.set(Calendar.MILLISECOND, 0);
        // Two seconds of tolerance cover the time between the worker computing its delay and this
        // calculation.
        assertEquals(next.getTimeInMillis(), spec(changeDate.get(0)).calculateNextRunTime(), 2000);

        // At that time the job scheduler starts the work; running, it enqueues the next day's.
        String first = changeDate.get(0).getId().toString();
        // Starts the work by id at once rather than waiting out its delay.
        WorkManagerImpl.getInstance(context).startWork(first);
        // Success needs a changeDate entry with a different id in ENQUEUED, so the run must have
        // enqueued new work rather than the first entry still being reported.
        waitFor(() -> uniqueWork("changeDate").stream().anyMatch(work ->
                !work.getId().toString().equals(first) && work.getState() == WorkInfo.State.ENQUEUED));
    }

    private List<WorkInfo> uniqueWork(String name) {
        try {
            return WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private WorkSpec spec(WorkInfo info) throws Exception {
        // Room refuses the main thread
        return CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(context)
                .getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString())).get();
    }
}
