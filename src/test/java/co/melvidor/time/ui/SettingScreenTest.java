/*
 * Drives the settings screen of a started MainActivity. open() builds the activity and keeps its
 * controller, navigates to settingFragment and, unless offline, waits for the province dialog
 * binding. Tests click views in the fragment's binding, then check stored preferences through
 * AppPreferences, view visibility, the sheets and the nav destination. Clicks on list rows, looper
 * draining and network state use the helpers from ReligiousScreenTest.
 */
package co.melvidor.time.ui;

import static co.melvidor.time.ListsTestSupport.waitFor;
import static co.melvidor.time.ui.ReligiousScreenTest.clickRow;
import static co.melvidor.time.ui.ReligiousScreenTest.idle;
import static co.melvidor.time.ui.ReligiousScreenTest.idleFor;
import static co.melvidor.time.ui.ReligiousScreenTest.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import co.melvidor.time.R;
import co.melvidor.time.StubServerRule;
import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.fragment.SettingFragment;

import prefs.AppPreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings screen, opened from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    /**
     * Built without an instant; none of these tests compares anything with the server's time.
     */
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();
    /**
     * Kept as a field so tests can recreate the activity and current() can reach whichever
     * activity the controller holds now.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void choosingDarkThemeRestartsTheActivityDark() throws Exception {
        SettingFragment fragment = open(true);
        fragment.binding.parentTheme.performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.binding.containerTheme.getVisibility());
        fragment.binding.radioDark.performClick();
        idle();
        assertEquals("DARK", AppPreferences.prefs(fragment.requireContext()).getString("theme", null));
        // The activity is read from the controller again after the change, so the test expects the
        // dark theme to be in effect on the activity the controller holds afterwards.
        MainActivity restarted = controller.get();
        TypedValue primary = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The resolved colorPrimary must equal this exact ARGB value.
        assertEquals(0xFF263238, primary.data);
        // The fragment is looked up again through the activity read after the change, since its
        // theme label is what must show the new choice.
        SettingFragment shown = current(restarted);
        assertEquals("تیره", shown.binding.themeName.getText().toString());
    }

    @Test
    public void switchesStoreTheirPreferences() throws Exception {
        SettingFragment fragment = open(true);
        // The digital clock is switched off and the notification on. The defaults passed to
        // getBoolean are the opposite of the expected values, so a key that was never written
        // fails the assert. Turning the clock off is also expected to clear the 24-hour flag and
        // hide its sub-options.
        fragment.binding.switchDigitalClock.performClick();
        fragment.binding.switchNotification.performClick();
        idleFor(1000);
        assertFalse(AppPreferences.prefs(fragment.requireContext()).getBoolean("preferences_digital_clock", true));
        assertFalse(AppPreferences.prefs(fragment.requireContext()).getBoolean("preferences_24_digital_clock", true));
        assertTrue(AppPreferences.prefs(fragment.requireContext()).getBoolean("preferences_notification", false));
        assertEquals(View.GONE, fragment.binding.subParentClockDigital.getVisibility());
    }

    @Test
    public void pickingProvinceAndCityStoresItAndReturnsHome() throws Exception {
        SettingFragment fragment = open(true);
        fragment.binding.parentLocation.performClick();
        idle();
        assertTrue(fragment.provinceBottomSheet.isShowing());
        // Row 10 is expected to be the province asserted next. The first city row is then expected
        // to store city_id 131, the city name and a latitude within 0.01 of 29.59.
        clickRow(fragment.dialogBinding.recyclerView, 10);
        assertEquals("فارس", fragment.binding.provinceName.getText().toString());
        // 1200 ms covers both the province sheet closing and the city sheet opening, since both
        // are checked after a single advance.
        idleFor(1200);
        assertFalse(fragment.provinceBottomSheet.isShowing());
        assertTrue(fragment.cityBottomSheet.isShowing());
        clickRow(fragment.cityBinding.recyclerView, 0);
        idleFor(600);
        assertEquals(131, AppPreferences.get("city_id", 0));
        assertEquals("شیراز", AppPreferences.get("city", ""));
        assertEquals(29.59, (Double) AppPreferences.get("latitude", 0.0), 0.01);
        assertFalse(fragment.cityBottomSheet.isShowing());
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        // A completed pick is expected to leave the settings screen and land on homeFragment.
        assertEquals(R.id.homeFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void rotatingRightAfterPickingACityKeepsItWithoutACrash() throws Exception {
        SettingFragment fragment = open(true);
        fragment.binding.parentLocation.performClick();
        idle();
        clickRow(fragment.dialogBinding.recyclerView, 10);
        idleFor(1200);
        clickRow(fragment.cityBinding.recyclerView, 0);
        // recreate() runs straight after the city click, before any idling, so delayed work from
        // the pick meets a rebuilt activity. The test needs no crash and the city still stored.
        controller.recreate();
        idleFor(600);
        assertEquals("شیراز", AppPreferences.get("city", ""));
    }

    @Test
    public void offlineRefreshFetchesTheProvincesAgain() throws Exception {
        setOnline(false);
        SettingFragment fragment = open(false);
        waitFor(() -> fragment.binding.disconnectLayout.getRoot().getVisibility() == View.VISIBLE);
        setOnline(true);
        fragment.binding.disconnectLayout.button.performClick();
        waitFor(() -> fragment.dialogBinding != null);
        // After the retry the view model's observable disconnected flag must read false.
        assertFalse(fragment.getMainViewModel().disconnected.get());
    }

    private SettingFragment open(boolean waitForProvinces) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        host.getNavController().navigate(R.id.settingFragment);
        idle();
        SettingFragment fragment = current(controller.get());
        if (waitForProvinces) {
            // Offline callers skip this, since the province list never arrives without a network.
            waitFor(() -> fragment.dialogBinding != null);
        }
        return fragment;
    }

    /**
     * Reads the NavHostFragment's primary fragment. The cast fails if a different destination is
     * current.
     */
    private static SettingFragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        return (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
