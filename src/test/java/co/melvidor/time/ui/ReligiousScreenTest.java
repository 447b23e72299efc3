/*
 * Drives the prayer-times screen of a started MainActivity through Robolectric. Each test calls
 * open(), which builds the activity, navigates its NavHostFragment to religousFragment and returns
 * the fragment, whose binding the test then reads directly. Expected times come from the server's
 * "v3/religious/<cityId>" reply through stubTimes, so only colours, city names and ids are
 * hard-coded. The package-visible helpers clickRow, setOnline, idle and idleFor are imported by
 * SettingScreenTest too.
 */
package co.melvidor.time.ui;

import static co.melvidor.time.ListsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;
import co.melvidor.time.StubServerRule;
import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.fragment.ReligousFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import prefs.AppPreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The prayer-times tab, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReligiousScreenTest {
    // 10:00 in Tehran at Nowruz: fajr and sunrise are past, the other four still ahead
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule("2025-03-21T06:30:00Z");

    /**
     * stubTimes(95) gives the expected times for the city the screen opens on, which is checked by
     * name at the end.
     */
    @Test
    public void showsTheDefaultCityTimesColouredPastAndUpcoming() throws Exception {
        ReligousFragment fragment = open();
        JsonObject expected = stubTimes(95);
        assertEquals(expected.get("azan_morning").getAsString(), fragment.binding.azanMorningText.getText().toString());
        assertEquals(expected.get("sunrise").getAsString(), fragment.binding.sunriseText.getText().toString());
        assertEquals(expected.get("azan_noon").getAsString(), fragment.binding.azanNoonText.getText().toString());
        assertEquals(expected.get("sunset").getAsString(), fragment.binding.sunsetText.getText().toString());
        assertEquals(expected.get("azan_night").getAsString(), fragment.binding.azanNightText.getText().toString());
        assertEquals(expected.get("mid_night").getAsString(), fragment.binding.midNightText.getText().toString());
        // Only past and upcoming cases are checked, one title and one time on each side: fajr and
        // sunrise in R.color.disable, noon and maghrib in R.color.blue_dark.
        int past = ContextCompat.getColor(fragment.requireContext(), R.color.disable);
        int upcoming = ContextCompat.getColor(fragment.requireContext(), R.color.blue_dark);
        assertEquals(past, fragment.binding.fajrTitle.getCurrentTextColor());
        assertEquals(past, fragment.binding.sunriseText.getCurrentTextColor());
        assertEquals(upcoming, fragment.binding.azanNoonText.getCurrentTextColor());
        assertEquals(upcoming, fragment.binding.maghribTitle.getCurrentTextColor());
        assertEquals("تهران", fragment.binding.cityText.getText().toString());
    }

    @Test
    public void pickingProvinceThenCityStoresItAndShowsItsTimes() throws Exception {
        ReligousFragment fragment = open();
        // The province sheet opens on click, and row 3 sets the province text at once. After
        // delayed steps the province sheet closes and the city sheet opens, and row 1 stores the
        // city. Its times load asynchronously, so they are awaited rather than asserted.
        fragment.binding.parentProvince.performClick();
        idle();
        assertTrue(fragment.provinceBottomSheet.isShowing());
        clickRow(fragment.provinceBinding.recyclerView, 3);
        assertEquals("اصفهان", fragment.binding.provinceText.getText().toString());
        // Two separate 600 ms advances keep the order: the province sheet is seen closed before
        // the city sheet is expected open.
        idleFor(600);
        assertFalse(fragment.provinceBottomSheet.isShowing());
        idleFor(600);
        assertTrue(fragment.cityBottomSheet.isShowing());
        clickRow(fragment.cityListBinding.recyclerView, 1);
        idleFor(600);
        assertFalse(fragment.cityBottomSheet.isShowing());
        assertEquals("کاشان", fragment.binding.cityText.getText().toString());
        // The stored id 32 is the id later passed to stubTimes, so the stored city and the times
        // shown must agree.
        assertEquals(32, AppPreferences.get("city_id", 0));
        assertEquals("اصفهان", AppPreferences.get("province", ""));
        String kashanFajr = stubTimes(32).get("azan_morning").getAsString();
        waitFor(() -> kashanFajr.equals(fragment.binding.azanMorningText.getText().toString()));
    }

    @Test
    public void mapLinkOpensTheStoredCoordinates() throws Exception {
        ReligousFragment fragment = open();
        // The coordinates are stored after the screen has opened, yet the click uses them, so the
        // link reads the preferences at click time.
        AppPreferences.put("latitude", 33.98);
        AppPreferences.put("longitude", 51.43);
        fragment.binding.showMapText.performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Both values are formatted with six decimals, e.g. 33.98 becomes "33.980000".
        assertEquals("geo:33.980000,51.430000", intent.getDataString());
    }

    @Test
    public void offlineRetryBringsTheTimesBack() throws Exception {
        // The network goes down before the activity is built, so the first fetch fails and the
        // disconnect layout shows. Coming back online alone is not enough; the retry button must
        // fetch again.
        setOnline(false);
        ReligousFragment fragment = open(false);
        waitFor(() -> fragment.binding.disconnectLayout.getRoot().getVisibility() == View.VISIBLE);
        setOnline(true);
        fragment.binding.disconnectLayout.button.performClick();
        waitFor(() -> fragment.binding.azanMorningText.getText().length() > 0);
        assertEquals(View.GONE, fragment.binding.disconnectLayout.getRoot().getVisibility());
    }

    private static ReligousFragment open() throws Exception {
        return open(true);
    }

    /**
     * Pass false when offline, where neither today_hour nor the times arrive and waiting for them
     * would fail the test.
     */
    private static ReligousFragment open(boolean waitForTimes) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (waitForTimes) {
            // the clock of the time fetch is what the colours compare with
            waitFor(() -> AppPreferences.get("today_hour", null) != null);
        }
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        // navigate() queues a fragment transaction; idle() runs it so the primary navigation
        // fragment is the new ReligousFragment.
        host.getNavController().navigate(R.id.religousFragment);
        idle();
        ReligousFragment fragment = (ReligousFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (waitForTimes) {
            // Also waits for provinceBottomSheet to be non-null, so tests can click the province
            // row and check the sheet right away.
            waitFor(() -> fragment.binding.azanMorningText.getText().length() > 0 && fragment.provinceBottomSheet != null);
        }
        return fragment;
    }

    /**
     * A RecyclerView creates no rows until it is measured and laid out. A 1080-wide, at most
     * 1920-high pass builds the rows that fit, so findViewHolderForAdapterPosition returns a
     * holder. A row beyond that height would give null and a NullPointerException.
     */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static JsonObject stubTimes(int cityId) throws Exception {
        // Parses the reply with Gson and returns its "data" object, whose keys the tests read as
        // strings.
        try (InputStream in = new URL(SERVER.url() + "v3/religious/" + cityId).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Replaces the shadow's active network with a Wi-Fi NetworkInfo in either the connected or the
     * disconnected state. The change holds for the application until set again.
     */
    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Runs only the main-looper tasks that are due now. Delayed posts need idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by the given time, running every delayed post that falls
     * due within it.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
