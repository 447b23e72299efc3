/*
 * Tests the date-conversion tab. @Before waits for the start-up fetch to store today_hijri and for
 * the bottom bar to have five items, then opens item 3 and keeps the ConvertFragment and its
 * header binding. Every conversion goes through convert(), which opens the date sheet, turns the
 * year, month and day pickers and confirms, and results are read from the header texts.
 * calendarType, switched through the spinner, decides which calendar the picked numbers mean.
 * Unlike the other tests, this class has its own idle and waitFor, which sleep between looper
 * drains.
 */
package co.melvidor.time.ui.fragment;

import static co.melvidor.time.ListsTestSupport.text;
import static co.melvidor.time.ListsTestSupport.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.databinding.ConvertHeaderBinding;
import co.melvidor.time.R;
import co.melvidor.time.StubServerRule;
import co.melvidor.time.ui.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The date-conversion tab, opened from the bottom bar of the started app, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ConvertFragmentTest {
    // 12:00 in Tehran on 26 Khordad 1403 (15 June 2024).
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule("2024-06-15T08:30:00Z");
    private ActivityController<MainActivity> controller;
    private ConvertFragment fragment;
    private ConvertHeaderBinding binding;

    @Before
    public void openConvertTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The length check guards the click on index 3 below.
        waitFor(() -> prefs.AppPreferences.get("today_hijri") != null && activity.binding.mainBottomNavigation.bottomNavItemViews.length == 5);
        activity.binding.mainBottomNavigation.bottomNavItemViews[3].performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof ConvertFragment);
        fragment = (ConvertFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        binding = fragment.binding;
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void pickedGregorianDateIsShownInTheThreeCalendars() {
        // Spinner position 1 sets calendarType 1, so the next pick is read as a Gregorian date,
        // shown in the date row unpadded as "2024/3/20".
        binding.spinner.setSelection(1);
        waitFor(() -> fragment.calendarType == 1);
        convert(2024, 3, 20);
        waitFor(() -> "1403".equals(text(binding.txtJalaliYear)));
        assertEquals("1", text(binding.txtJalaliDay));
        assertEquals("فروردین", text(binding.txtJalaliMonthTitle));
        assertEquals("20", text(binding.txtGregorianDay));
        assertEquals("1445", text(binding.txtHijriYear));
        assertEquals(View.VISIBLE, binding.parentIntervals.getVisibility());
        assertEquals("2024/3/20", text(binding.date));

        binding.spinner.setSelection(0);
        waitFor(() -> fragment.calendarType == 0);
        // With calendarType back at 0, the same pickers take a Jalali date, and both Gregorian
        // year and day are awaited together since they update as one result.
        convert(1402, 11, 29);
        waitFor(() -> "2024".equals(text(binding.txtGregorianYear)) && "18".equals(text(binding.txtGregorianDay)));
        assertEquals("1402", text(binding.txtJalaliYear));
    }

    @Test
    public void goTodayConvertsToday() {
        convert(1403, 1, 1);
        waitFor(() -> "فروردین".equals(text(binding.txtJalaliMonthTitle)));
        binding.parentDate.performClick();
        fragment.pickerBinding.goToday.performClick();
        waitFor(() -> "خرداد".equals(text(binding.txtJalaliMonthTitle)));
        assertEquals("26", text(binding.txtJalaliDay));
        assertEquals("15", text(binding.txtGregorianDay));
        assertEquals("1403/3/26 (امروز)", text(binding.date));
        // The day picker is zero-based, so day 26 sits at value 25, and goToday is expected to
        // move the picker as well as convert.
        assertEquals(25, fragment.pickerBinding.dayPicker.getValue());
    }

    @Test
    public void pickingTodayAfterAnotherDateConvertsToday() {
        convert(1403, 1, 1);
        waitFor(() -> "فروردین".equals(text(binding.txtJalaliMonthTitle)));
        // Picking today's date by hand is expected to get the same "(امروز)" suffix as goToday.
        convert(1403, 3, 26);
        waitFor(() -> "خرداد".equals(text(binding.txtJalaliMonthTitle)));
        assertEquals("1403/3/26 (امروز)", text(binding.date));
    }

    @Test
    public void impossibleDateIsRefusedWithOneToastPerTry() {
        // This date is expected to be refused with one toast and no intervals section.
        convert(1402, 12, 30);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // The toast uses a custom layout, so its text is read from R.id.txt_toast in its view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast);
        assertEquals("تاریخ انتخاب شده صحیح نمی باشد", text(toast));
        assertEquals(View.GONE, binding.parentIntervals.getVisibility());

        // Confirming the same refused date again must add exactly one toast. The 20 extra idles
        // (about 500 ms of sleeping) then check that no further toast follows.
        fragment.pickerBinding.btnChoose.performClick();
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Opens the date sheet from the date row, turns the three pickers and confirms. */
    private void convert(int year, int month, int day) {
        // The month and day pickers are zero-based, hence month - 1 and day - 1, while the year
        // picker takes the year itself.
        binding.parentDate.performClick();
        assertTrue(fragment.dateBottomSheet.isShowing());
        turn(fragment.pickerBinding.yearPicker, year);
        turn(fragment.pickerBinding.monthPicker, month - 1);
        turn(fragment.pickerBinding.dayPicker, day - 1);
        fragment.pickerBinding.btnChoose.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives work off the main thread time to finish between drains; an interruption
        // becomes a test failure.
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds of draining plus 25 ms sleep (about 7.5 seconds), then one last drain
        // before the condition is asserted.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
