/*
 * Robolectric tests that launch MainActivity against the server StubServerRule runs for the class,
 * then check the first screen and bottom-bar navigation. The start test drives the main looper by
 * hand. When the app.screenshot system property names a file, it passes the decor view to show,
 * which gathers visible texts with collectTexts and renders the view into a PNG. The navigation
 * test relies on ListsTestSupport to reach home and to wait for each destination.
 */
package co.melvidor.time;

import static co.melvidor.time.ListsTestSupport.destination;
import static co.melvidor.time.ListsTestSupport.startAtHome;
import static co.melvidor.time.ListsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.custom.TimeBottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its host does: the stand-in API server on this machine, then the
 * manifest's launcher activity. Also the README's start command: with -Dapp.screenshot=FILE it
 * prints the texts on screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * A class rule, so one server serves both tests, and its base URL is set as a system property
     * before any activity starts.
     */
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void startShowsToolbarDrawerAndBottomBarWithHomeSelected() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Fifty rounds of 40 ms of real sleep plus 40 ms of looper time give the splash about two
        // seconds to reach home. Unlike waitFor, this loop has no early exit and no final assert.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
        }
        assertNotNull(activity.binding.mainToolbar.getTitle());
        assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.main_nav_host).getCurrentDestination().getId());
        assertTrue(activity.binding.mainNavigationView.getMenu().size() > 0);
        TimeBottomNavigationView bottomBar = activity.binding.mainBottomNavigation;
        // Index 2, the third of the five items, must be the selected one while home is shown.
        assertEquals(5, bottomBar.bottomNavItemViews.length);
        assertEquals(2, bottomBar.selectedIndex);
        String screenshot = System.getProperty("app.screenshot");
        if (screenshot != null) {
            show(activity.getWindow().getDecorView(), screenshot);
        }
    }

    @Test
    public void bottomBarTabsOpenAboveHomeSoBackReturnsHome() throws Exception {
        MainActivity activity = startAtHome();
        TimeBottomNavigationView bottomBar = activity.binding.mainBottomNavigation;
        bottomBar.bottomNavItemViews[0].performClick();
        // Also waits for the bar's isAnimating flag to clear before the next tab is clicked.
        waitFor(() -> destination(activity) == R.id.introductionFragment && !bottomBar.isAnimating);
        bottomBar.bottomNavItemViews[3].performClick();
        waitFor(() -> destination(activity) == R.id.convertFragment);
        // Back from the convert tab lands on home, not on the introduction tab opened first.
        activity.onBackPressed();
        waitFor(() -> destination(activity) == R.id.homeFragment);
    }

    private static void show(View root, String file) throws Exception {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Texts on screen:\n" + texts);
        // Needs a laid-out root, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + new File(file).getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with all its children, so texts inside
        // gone or invisible containers are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
