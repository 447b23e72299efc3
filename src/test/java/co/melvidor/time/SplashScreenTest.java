/*
 * Robolectric tests of the start-up version check. MainActivity opens on the splash destination,
 * which either goes on to home or shows UpdateDialogFragment under the tag UpdateDialog in the nav
 * host's child fragment manager. The server's answer is steered through the stub.latest_version
 * and stub.minimum_accepted_version system properties. These are set before the activity starts
 * and cleared after each test, so later tests see no update.
 */
package co.melvidor.time;

import static co.melvidor.time.ListsTestSupport.destination;
import static co.melvidor.time.ListsTestSupport.setNetwork;
import static co.melvidor.time.ListsTestSupport.shownFragment;
import static co.melvidor.time.ListsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.fragment.SplashFragment;

import dialog.UpdateDialogFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The version check at start: splash, then home or the normal or forced update dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @After
    public void resetVersions() {
        System.clearProperty("stub.latest_version");
        System.clearProperty("stub.minimum_accepted_version");
    }

    /**
     * Returns null until the dialog has been added; the cast assumes whatever holds that tag is an
     * UpdateDialogFragment.
     */
    private static UpdateDialogFragment dialogOf(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        return (UpdateDialogFragment) host.getChildFragmentManager().findFragmentByTag("UpdateDialog");
    }

    @Test
    public void withoutAnUpdateTheSplashGoesOnToHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup the splash is still current; home only follows once waitFor runs the
        // looper.
        assertEquals(R.id.splashFragment, destination(activity));
        waitFor(() -> destination(activity) == R.id.homeFragment);
        assertEquals(null, dialogOf(activity));
    }

    @Test
    public void aNormalUpdateOffersIgnoreWhichGoesOnToHome() throws Exception {
        System.setProperty("stub.latest_version", "405");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for binding as well as for the fragment, because the assertions read views through
        // binding and it is null until the view exists.
        waitFor(() -> dialogOf(activity) != null && dialogOf(activity).binding != null);
        UpdateDialogFragment dialog = dialogOf(activity);
        assertEquals(activity.getString(R.string.normal_update_description), dialog.binding.txtDescription.getText().toString());
        dialog.binding.btnIgnore.performClick();
        waitFor(() -> destination(activity) == R.id.homeFragment);
    }

    @Test
    public void aForcedUpdateLeavesNoWayOn() throws Exception {
        System.setProperty("stub.latest_version", "405");
        // With the minimum set as well as the latest version, the dialog must appear in its forced
        // form: different text, no ignore button, not cancelable.
        System.setProperty("stub.minimum_accepted_version", "403");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> dialogOf(activity) != null && dialogOf(activity).binding != null);
        UpdateDialogFragment dialog = dialogOf(activity);
        assertEquals(activity.getString(R.string.force_update_description), dialog.binding.txtDescription.getText().toString());
        assertEquals(View.GONE, dialog.binding.btnIgnore.getVisibility());
        assertFalse(dialog.isCancelable());
        dialog.binding.btnUpdate.performClick();
        // The update button starts a market: URI for this package; getNextStartedActivity reads
        // the intent Robolectric recorded instead of opening a store.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Two seconds of looper time pass and the splash is still current, since with no ignore
        // button and a non-cancelable dialog nothing moves on to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.splashFragment, destination(activity));
    }

    @Test
    public void offlineTheSplashShowsTheDisconnectLayoutAndRetryGoesOnToHome() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Only the application's ConnectivityManager is changed here, before the activity exists;
        // setNetwork later restores both the application's and the activity's.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SplashFragment splash = (SplashFragment) shownFragment(activity);
        waitFor(() -> splash.binding.disconnectLayout.container.getVisibility() == View.VISIBLE);
        setNetwork(activity, network);
        splash.binding.disconnectLayout.button.performClick();
        waitFor(() -> destination(activity) == R.id.homeFragment);
    }
}
