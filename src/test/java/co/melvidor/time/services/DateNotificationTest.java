/*
 * Checks the notification that MainActivity posts after its start-up time fetch when the
 * notification preference is on. The @Before stores the preference as true, starts the activity
 * and polls the shadow notification manager until id 1001 appears, and both tests then read that
 * shared shadow. One test rebuilds the expected texts from the server's own "v3/time/now" reply
 * and compares them with the collapsed and expanded RemoteViews. The other turns the preference
 * off and expects the notification to be gone after one looper drain.
 */
package co.melvidor.time.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import co.melvidor.time.R;
import co.melvidor.time.StubServerRule;
import co.melvidor.time.ui.activity.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import prefs.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/** The date notification posted from the time fetch at start, and its switch. */
@RunWith(RobolectricTestRunner.class)
public class DateNotificationTest {
    /**
     * A class-level rule shared by both tests, so the expected texts can be read back from the
     * same server instead of being written as literals.
     */
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule("2024-03-20T08:30:00Z");
    private ActivityController<MainActivity> controller;
    private ShadowNotificationManager notifications;

    @Before
    public void startWithNotificationOn() throws Exception {
        // commit() writes synchronously, so the value is stored before setup() starts the activity
        // that reads it.
        AppPreferences.prefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("preferences_notification", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        notifications = shadowOf(controller.get().getSystemService(NotificationManager.class));
        // The notification follows a fetch that does not finish inside setup(), so the loop sleeps
        // and drains the main looper until id 1001 exists, for at most 250 rounds of 20 ms (about
        // 5 seconds). If it never appears, the tests fail on their own asserts.
        for (int i = 0; i < 250 && notifications.getNotification(1001) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void startPostsTodayInThreeCalendars() throws Exception {
        Notification notification = notifications.getNotification(1001);
        assertNotNull(notification);
        assertEquals("1001", notification.getChannelId());
        JSONObject today;
        // The expected values come from the "data" object of the server's "v3/time/now" reply, so
        // they track whatever that server returns.
        try (InputStream in = new URL(SERVER.url() + "v3/time/now").openStream()) {
            today = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
        JSONObject jalali = today.getJSONObject("jalali");
        JSONObject gregorian = today.getJSONObject("gregorian");
        JSONObject hijri = today.getJSONObject("hijri");
        // The collapsed title is day name, " - ", day number and month title with no year, while
        // each expanded row adds " " and the year. The Gregorian row reads "day_title" and
        // "month_name", unlike the Jalali and Hijri keys.
        assertEquals(jalali.getString("day_name") + " - " + jalali.getInt("day") + " " + jalali.getString("month_title"),
                text(notification.contentView, R.id.title));
        assertEquals(jalali.getString("day_name") + " - " + jalali.getInt("day") + " " + jalali.getString("month_title")
                + " " + jalali.getInt("year"), text(notification.bigContentView, R.id.jalali));
        assertEquals(gregorian.getString("day_title") + " - " + gregorian.getInt("day") + " "
                + gregorian.getString("month_name") + " " + gregorian.getInt("year"), text(notification.bigContentView, R.id.gregorian));
        assertEquals(hijri.getString("day_name") + " - " + hijri.getInt("day") + " " + hijri.getString("month_name")
                + " " + hijri.getInt("year"), text(notification.bigContentView, R.id.hijri));
    }

    @Test
    public void switchingOffRemovesIt() {
        assertNotNull(notifications.getNotification(1001));
        // Nothing but the preference change happens before the check, so the app must drop the
        // notification in response to that change within one main-looper drain.
        AppPreferences.prefs(controller.get()).edit().putBoolean("preferences_notification", false).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(1001));
    }

    /**
     * Inflates the RemoteViews into a throwaway FrameLayout parent and reads the text of the view
     * with this id. A missing id gives a NullPointerException, and a view that is not a TextView
     * gives a ClassCastException.
     */
    private static String text(RemoteViews views, int id) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = views.apply(RuntimeEnvironment.getApplication(), parent);
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
