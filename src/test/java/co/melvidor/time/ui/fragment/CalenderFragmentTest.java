/*
 * Exercises the calendar tab of the started MainActivity. @Before waits until the start-up fetch
 * has stored today_jalali and home is the destination, clicks bottom-bar item 4, and waits for the
 * month heading and the events adapter. Tests then read the fragment's binding and the view
 * holders of its adapters to check the grid, the colours, the month and year buttons, the picker
 * sheet and the offline retry. waitFor, text, turn, destination and setNetwork come from
 * ListsTestSupport.
 */
package co.melvidor.time.ui.fragment;

import static co.melvidor.time.ListsTestSupport.destination;
import static co.melvidor.time.ListsTestSupport.setNetwork;
import static co.melvidor.time.ListsTestSupport.text;
import static co.melvidor.time.ListsTestSupport.turn;
import static co.melvidor.time.ListsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarDayAdapter;
import app.calendar.DayNameAdapter;
import app.calendar.EventAdapter;
import app.databinding.CalendarBaseBinding;
import co.melvidor.time.R;
import co.melvidor.time.StubServerRule;
import co.melvidor.time.data.models.remote.calender.Day;
import co.melvidor.time.ui.activity.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The calendar tab, opened from the bottom bar of the started app, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CalenderFragmentTest {
    // 12:00 in Tehran on 1 Farvardin 1403 (Wednesday 20 March 2024).
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule("2024-03-20T08:30:00Z");
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private CalenderFragment fragment;
    private CalendarBaseBinding binding;

    @Before
    public void openCalendarTab() throws Exception {
        // The first start: the calendar opens on the date that the start's time fetch stored.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The calendar opens on the stored date, so it must exist first, and the bar is clicked
        // only once home is shown.
        waitFor(() -> prefs.AppPreferences.get("today_jalali") != null && destination(activity) == R.id.homeFragment);
        // Item 4 is expected to lead to CalenderFragment; the next wait fails if it does not.
        activity.binding.mainBottomNavigation.bottomNavItemViews[4].performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof CalenderFragment);
        fragment = (CalenderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        binding = fragment.binding;
        // Waits for the heading built from the stored date and for the events adapter before any
        // test reads them.
        waitFor(() -> "فروردین 1403".equals(text(binding.jalaliText)) && binding.eventsList.getAdapter() != null);
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTheMonthGridWithTodayFridaysHolidaysAndEvents() throws Exception {
        assertTrue(text(binding.gregorianText).contains("2024"));
        assertTrue(text(binding.hijriText).contains("1445"));

        // Seven day-name cells; the last, position 6, is expected to carry the Friday label in
        // red.
        RecyclerView names = binding.dayNamesList;
        assertEquals(7, names.getAdapter().getItemCount());
        TextView friday = ((DayNameAdapter.DayNameViewHolder) names.findViewHolderForAdapterPosition(6)).binding.dayNameText;
        assertEquals("ج", text(friday));
        assertEquals(Color.RED, friday.getCurrentTextColor());

        // Reads the adapter's model list directly. Disabled entries pad the grid before the
        // month's first day, so counting them gives that day's position, expected to be 4.
        List<Day> days = ((CalendarDayAdapter) binding.daysList.getAdapter()).mCalender.getData().getDay_list();
        int first = 0;
        while (!days.get(first).getEnabled()) {
            first++;
        }
        assertEquals(4, first);
        // The first enabled cell is today. Its three texts are Jalali day 1, Gregorian day 20 and
        // some positive Hijri day, and only it has a background, since the next cell has none.
        CalendarDayAdapter.DayViewHolder today = cell(first);
        assertEquals("1", text(today.binding.dayBase1Text));
        assertEquals("20", text(today.binding.dayBase2Text));
        assertTrue(Integer.parseInt(text(today.binding.dayBase3Text)) > 0);
        assertNotNull(today.binding.dayContainer.getBackground());
        assertEquals(null, cell(first + 1).binding.dayContainer.getBackground());
        int red = ContextCompat.getColor(activity, R.color.red_primary);
        assertEquals(red, cell(first).binding.dayBase1Text.getCurrentTextColor());
        // 10 Farvardin is a Friday without an occasion.
        assertEquals("10", text(cell(first + 9).binding.dayBase1Text));
        // first + 9 is the tenth day, a Friday, whose Gregorian number is also red.
        assertEquals(red, cell(first + 9).binding.dayBase2Text.getCurrentTextColor());
        // Cell 0 is padding before the month and is drawn in day_disabled.
        assertEquals(ContextCompat.getColor(activity, R.color.day_disabled), cell(0).binding.dayBase1Text.getCurrentTextColor());

        // The first event row is expected to be the day-1 occasion, titled in red like holidays in
        // the grid.
        EventAdapter.EventViewHolder nowruz = (EventAdapter.EventViewHolder) binding.eventsList.findViewHolderForAdapterPosition(0);
        assertEquals("جشن نوروز، آغاز سال نو", text(nowruz.binding.titleText));
        assertEquals("1", text(nowruz.binding.jalaliDayText));
        assertEquals(red, nowruz.binding.titleText.getCurrentTextColor());
    }

    @Test
    public void monthAndYearButtonsPickerAndBackToToday() throws Exception {
        // Each click changes the shown month or year and the heading updates asynchronously, so
        // every step waits for its heading before the next click. Going back from the first month
        // lands in the previous year.
        binding.previousMonthButton.performClick();
        waitFor(() -> "اسفند 1402".equals(text(binding.jalaliText)));
        binding.nextMonthButton.performClick();
        waitFor(() -> "فروردین 1403".equals(text(binding.jalaliText)));
        binding.nextMonthButton.performClick();
        waitFor(() -> "اردیبهشت 1403".equals(text(binding.jalaliText)));
        binding.previousYearButton.performClick();
        waitFor(() -> "اردیبهشت 1402".equals(text(binding.jalaliText)));
        binding.nextYearButton.performClick();
        waitFor(() -> "اردیبهشت 1403".equals(text(binding.jalaliText)));

        binding.bottomSheetButton.performClick();
        assertTrue(fragment.bottomSheet.isShowing());
        // The month picker is zero-based, so value 6 chooses the seventh month.
        turn(fragment.pickerBinding.monthPicker, 6);
        turn(fragment.pickerBinding.yearPicker, 1404);
        fragment.pickerBinding.btnChoose.performClick();
        waitFor(() -> "مهر 1404".equals(text(binding.jalaliText)));

        // Clicking this layout returns to the month of the stored date.
        binding.parentRefreshLayout.performClick();
        waitFor(() -> "فروردین 1403".equals(text(binding.jalaliText)));
    }

    @Test
    public void offlineShowsTheDisconnectLayoutAndRetryFetchesOnceOnline() throws Exception {
        // setNetwork with null drops the network and returns the previous NetworkInfo, which is
        // restored later to go back online.
        NetworkInfo online = setNetwork(activity, null);
        binding.nextMonthButton.performClick();
        waitFor(() -> binding.layoutDisconnect.getRoot().getVisibility() == View.VISIBLE);
        // Offline, the content is hidden rather than left showing the previous month.
        assertEquals(View.GONE, binding.contentLayout.getVisibility());

        setNetwork(activity, online);
        binding.layoutDisconnect.button.performClick();
        // The retry fetches the month that the offline next-month click asked for, and shows the
        // content again.
        waitFor(() -> "اردیبهشت 1403".equals(text(binding.jalaliText)) && binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.layoutDisconnect.getRoot().getVisibility());
    }

    /**
     * Returns null for a position with no laid-out row, so a caller would fail on cells off the
     * screen.
     */
    private CalendarDayAdapter.DayViewHolder cell(int position) {
        return (CalendarDayAdapter.DayViewHolder) binding.daysList.findViewHolderForAdapterPosition(position);
    }
}
