/*
 * Robolectric tests of the list screens. Each test starts at home, opens a screen from the bottom
 * bar or the drawer, and waits with waitFor until the RecyclerView has laid out rows. It then
 * reads the rows' TextViews by child index. The offline test takes the network away through
 * setNetwork before opening books and gives it back before pressing retry.
 */
package co.melvidor.time;

import static co.melvidor.time.ListsTestSupport.setNetwork;
import static co.melvidor.time.ListsTestSupport.shownFragment;
import static co.melvidor.time.ListsTestSupport.startAtHome;
import static co.melvidor.time.ListsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.fragment.AboutFragment;
import co.melvidor.time.ui.fragment.BooksFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The books tab and the drawer's about item: lists of the server's entries. */
@RunWith(RobolectricTestRunner.class)
public class BoxesScreensTest {
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    /**
     * Uses the position as a child index of the laid-out RecyclerView. This matches the adapter
     * position only while the list is scrolled to its top. The about list is read through the same
     * title_book id.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void booksTabListsEachBookWithItsFormattedBody() throws Exception {
        MainActivity activity = startAtHome();
        activity.binding.mainBottomNavigation.bottomNavItemViews[0].performClick();
        waitFor(() -> shownFragment(activity) instanceof BooksFragment);
        RecyclerView list = ((BooksFragment) shownFragment(activity)).binding.recyclerBook;
        waitFor(() -> list.getChildCount() > 0);
        // Counts the adapter's items rather than the laid-out children, so rows off screen are
        // included.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("شاهنامه", row(list, 0, R.id.title_book).getText().toString());
        CharSequence body = row(list, 0, R.id.body_book).getText();
        assertTrue(body.toString().contains("فردوسی"));
        // A StyleSpan on the body shows the text was set as formatted Spanned text; the cast fails
        // if the body is a plain String.
        assertTrue(((Spanned) body).getSpans(0, body.length(), StyleSpan.class).length > 0);
    }

    @Test
    public void aboutFromTheDrawerListsTheEntriesWithoutTheBottomBar() throws Exception {
        MainActivity activity = startAtHome();
        activity.binding.mainNavigationView.getMenu().performIdentifierAction(R.id.aboutFragment, 0);
        waitFor(() -> shownFragment(activity) instanceof AboutFragment);
        RecyclerView list = ((AboutFragment) shownFragment(activity)).binding.recyclerAbout;
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("درباره", row(list, 0, R.id.title_book).getText().toString());
        // Screens opened from the drawer hide the bottom bar as GONE, so it takes no layout space.
        assertEquals(View.GONE, activity.binding.mainBottomNavigation.getVisibility());
    }

    @Test
    public void offlineBooksShowTheDisconnectLayoutAndRetryLoadsThem() throws Exception {
        MainActivity activity = startAtHome();
        // The previous NetworkInfo is kept so that the same one can be restored before retry.
        NetworkInfo network = setNetwork(activity, null);
        activity.binding.mainBottomNavigation.bottomNavItemViews[0].performClick();
        waitFor(() -> shownFragment(activity) instanceof BooksFragment);
        BooksFragment books = (BooksFragment) shownFragment(activity);
        waitFor(() -> books.binding.disconnectLayout.container.getVisibility() == View.VISIBLE);
        // No rows are laid out while the disconnect layout shows.
        assertEquals(0, books.binding.recyclerBook.getChildCount());

        setNetwork(activity, network);
        books.binding.disconnectLayout.button.performClick();
        waitFor(() -> books.binding.recyclerBook.getChildCount() > 0);
        assertEquals(View.GONE, books.binding.disconnectLayout.container.getVisibility());
    }
}
