/*
 * Robolectric tests of the suggestion screen opened from the drawer menu. openSuggestion fires the
 * menu item and waits until SuggestionFragment is the primary navigation fragment. The WebView's
 * shadow records the last URL loaded, which the tests compare against the rule's server address
 * followed by suggestion.
 */
package co.melvidor.time;

import static co.melvidor.time.ListsTestSupport.setNetwork;
import static co.melvidor.time.ListsTestSupport.shownFragment;
import static co.melvidor.time.ListsTestSupport.startAtHome;
import static co.melvidor.time.ListsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.view.View;

import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.fragment.SuggestionFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's suggestion item: the server's suggestion page in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionScreenTest {
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    private static SuggestionFragment openSuggestion(MainActivity activity) throws Exception {
        activity.binding.mainNavigationView.getMenu().performIdentifierAction(R.id.suggestionFragment, 0);
        waitFor(() -> shownFragment(activity) instanceof SuggestionFragment);
        return (SuggestionFragment) shownFragment(activity);
    }

    @Test
    public void suggestionLoadsTheServersPageWithoutTheBottomBar() throws Exception {
        MainActivity activity = startAtHome();
        SuggestionFragment suggestion = openSuggestion(activity);
        // url() ends in a slash, so the expected address is the base followed directly by
        // suggestion.
        assertEquals(SERVER.url() + "suggestion", shadowOf(suggestion.binding.webView).getLastLoadedUrl());
        // Checked right after opening: the progress bar shows while the disconnect include stays
        // GONE.
        assertEquals(View.VISIBLE, suggestion.binding.progressBar.getVisibility());
        assertEquals(View.GONE, suggestion.binding.suggestionInclude.container.getVisibility());
        assertEquals(View.GONE, activity.binding.mainBottomNavigation.getVisibility());
    }

    @Test
    public void offlineShowsTheDisconnectLayoutAndRetryLoadsThePage() throws Exception {
        MainActivity activity = startAtHome();
        // setNetwork returns the current NetworkInfo, which is kept to restore before retry.
        NetworkInfo network = setNetwork(activity, null);
        SuggestionFragment suggestion = openSuggestion(activity);
        waitFor(() -> suggestion.binding.suggestionInclude.container.getVisibility() == View.VISIBLE);
        // Null means loadUrl was never called while offline.
        assertNull(shadowOf(suggestion.binding.webView).getLastLoadedUrl());

        setNetwork(activity, network);
        suggestion.binding.suggestionInclude.button.performClick();
        // On retry with the network back, the include turns GONE and the page is loaded with the
        // same URL.
        waitFor(() -> suggestion.binding.suggestionInclude.container.getVisibility() == View.GONE);
        assertEquals(SERVER.url() + "suggestion", shadowOf(suggestion.binding.webView).getLastLoadedUrl());
    }
}
