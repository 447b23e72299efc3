package co.melvidor.time.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boot receiver's periodic "update" work and the worker's midnight "changeDate" work. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    private Context context;
    private WorkManagerImpl workManager;

    @Before
    public void setUpWorkManager() {
        // WorkManager as its own test helper sets it up: in-memory database, work run in place.
        context = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        workManager = new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true);
        WorkManagerImpl.setDelegate(workManager);
    }

    @Test
    public void bootEnqueuesTheHourlyUpdateWork() throws Exception {
        new BroadcastReceivers().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<WorkInfo> update = WorkManager.getInstance(context).getWorkInfosForUniqueWork("update").get();
        assertEquals(1, update.size());
        WorkSpec spec = spec(update.get(0));
        assertEquals(UpdateWorker.class.getName(), spec.workerClassName);
        assertTrue(spec.isPeriodic());
        assertEquals(TimeUnit.HOURS.toMillis(1), spec.intervalDuration);
    }

    @Test
    public void updateWorkerSchedulesChangeDateAtNextMidnightAndOneSecond() throws Exception {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(UpdateWorker.class));
        List<WorkInfo> changeDate = WorkManager.getInstance(context).getWorkInfosForUniqueWork("changeDate").get();
        for (int i = 0; i < 250 && changeDate.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle(); // WorkManager starts workers on the main thread
            changeDate = WorkManager.getInstance(context).getWorkInfosForUniqueWork("changeDate").get();
        }
        assertEquals(1, changeDate.size());
        assertEquals(WorkInfo.State.ENQUEUED, changeDate.get(0).getState());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 1);
        next.set(Calendar.MILLISECOND, 0);
        assertEquals(next.getTimeInMillis(), spec(changeDate.get(0)).calculateNextRunTime(), 2000);
    }

    private WorkSpec spec(WorkInfo info) {
        return workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString());
    }
}
