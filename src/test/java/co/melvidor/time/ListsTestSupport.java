package co.melvidor.time;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import co.melvidor.time.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app against the stub server, waits on the main looper and works its views, for the screen tests. */
public final class ListsTestSupport {
    private ListsTestSupport() {
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.main_nav_host);
    }

    public static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** Starts MainActivity and waits until the splash has handed over to home. */
    public static MainActivity startAtHome() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == R.id.homeFragment);
        return activity;
    }

    public static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Takes the network away (null) or gives back the one returned, for the app and the activity. */
    public static NetworkInfo setNetwork(MainActivity activity, NetworkInfo info) {
        NetworkInfo previous = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        for (Context context : new Context[] {RuntimeEnvironment.getApplication(), activity}) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        }
        return previous;
    }

    /** What a turn of the wheel does: a new value, then the picker's change listener. */
    public static void turn(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        try {
            Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            listener.setAccessible(true);
            ((NumberPicker.OnValueChangeListener) listener.get(picker)).onValueChange(picker, old, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }
}
