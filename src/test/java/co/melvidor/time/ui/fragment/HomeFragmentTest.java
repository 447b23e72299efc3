/*
 * Starts MainActivity under Robolectric against the server SERVER runs, with its clock fixed, and
 * checks what the home screen's data binding shows. startApp builds a fresh activity for each
 * test. It waits until HomeFragment is the host's primary navigation fragment and its binding
 * holds both the time and the quote, and closeApp tears the activity down afterwards. Tests read
 * bound text views and the clock views' calendars, click the refresh and quote views, inspect
 * dialogs and started intents through shadows, and swap the active network.
 */
package co.melvidor.time.ui.fragment;

import static co.melvidor.time.ListsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.databinding.HomeFragmentLayoutBinding;
import co.melvidor.time.R;
import co.melvidor.time.StubServerRule;
import co.melvidor.time.ui.activity.MainActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The home screen as the app starts it, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    // 08:30 UTC = 12:00:00 in Tehran on 1 Farvardin 1403 (20 March 2024, Ramadan 1445).
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule("2024-03-20T08:30:00Z");
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragmentLayoutBinding binding;

    @Before
    public void startApp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The wait guards the cast two lines down: until the home fragment is the primary
        // navigation child, the lookup below could return another fragment.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host).getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host).getChildFragmentManager().getFragments().get(0);
        binding = (HomeFragmentLayoutBinding) home.binding;
        // mTime and mQuote are binding variables; both being non-null means the time and quote
        // answers have reached the binding, which every test reads from.
        waitFor(() -> binding.mTime != null && binding.mQuote != null);
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTodayInThreeCalendarsAndTheClocksTick() throws Exception {
        // Expected values follow from the instant SERVER fixes, one day shown in the Jalali,
        // Gregorian and Hijri fields; mboundView11, mboundView12 and mboundView7 are the generated
        // views holding the day and month values asserted here.
        assertEquals("1", binding.mboundView11.getText().toString());
        assertEquals("فروردین", binding.mboundView12.getText().toString());
        assertEquals("1403", binding.txtJalaliYear.getText().toString());
        assertEquals("20", binding.mboundView7.getText().toString());
        assertEquals("2024", binding.txtGregorianYear.getText().toString());
        assertEquals("1445", binding.txtHijriYear.getText().toString());

        waitFor(() -> binding.analogClock.calendar != null);
        Calendar first = binding.analogClock.calendar;
        assertEquals(12, first.get(Calendar.HOUR_OF_DAY));
        // first is the captured Calendar object, so this holds only once the clock holds a
        // Calendar at least 1000 ms later; if the clock advanced that same object in place, first
        // would move with it and the wait could not succeed.
        waitFor(() -> binding.analogClock.calendar.getTimeInMillis() >= first.getTimeInMillis() + 1000);
        assertEquals(binding.analogClock.calendar, binding.digitalClock.calendar);
        // Draws both clocks onto a 400 by 400 bitmap only to run their draw code with a live
        // calendar; no pixel is checked, so this fails only if drawing throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        binding.analogClock.draw(canvas);
        binding.digitalClock.draw(canvas);
    }

    @Test
    public void showsTheQuoteAndRefreshBringsAnotherBehindTheLoadingOverlay() throws Exception {
        String author = binding.mQuote.getData().getAuthor().fullAuthorName();
        assertEquals(author, binding.txtAuthor.getText().toString());
        String first = binding.txtQuotation.getText().toString();
        assertTrue(first.length() > 0);
        // The server may return the same quote text again, so the refresh is repeated up to 10
        // times until the text changes.
        for (int i = 0; i < 10 && binding.txtQuotation.getText().toString().equals(first); i++) {
            Object before = binding.mQuote;
            binding.imgAction.performClick();
            // Flushes the binding synchronously so the overlay's visibility reflects the click
            // before the looper delivers any answer.
            binding.executePendingBindings(); // the next frame, before the answer
            assertEquals(View.VISIBLE, binding.loadingLayout.getRoot().getVisibility());
            waitFor(() -> binding.mQuote != before && binding.loadingLayout.getRoot().getVisibility() == View.GONE);
        }
        assertNotEquals(first, binding.txtQuotation.getText().toString());
    }

    @Test
    public void quoteDialogSendsTheQuoteWithItsAuthor() throws Exception {
        String text = binding.mQuote.getData().getText();
        String writer = binding.mQuote.getData().getAuthor().professionName();
        binding.quoteLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the quote with each <br> turned into a line break, so "a<br>b" must
        // appear as "a", a newline, then "b".
        assertEquals(text.replace("<br>", "\n"),
                ((TextView) dialog.findViewById(R.id.txt_quotation)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs the click's posted main-looper work, so the chooser has been started before
        // the shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text + " " + writer, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void refreshOfflineShowsTheNoConnectionText() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An available wifi network in the DISCONNECTED state, so connectivity checks see no
        // connection while the network info itself is non-null.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        binding.imgAction.performClick();
        // Checked right after the click with no wait, so the offline text and the empty author
        // must be set synchronously.
        assertEquals(activity.getString(R.string.no_internet_connection), binding.txtQuotation.getText().toString());
        assertEquals("", binding.txtAuthor.getText().toString());
    }
}
