/*
 * Builds MainViewModel through the app's own dependency graph, pointed at SERVER's local API, and
 * checks what each fetch posts as a Resource, plus the model's loading and disconnected flags.
 * Creating the model already starts the time, quote and version fetches. Other fetches are started
 * through the model's methods or by launching the fetch lambdas in its viewModelScope. await idles
 * the main looper and sleeps until a resource leaves LOADING, and success also asserts SUCCESS.
 * Tests needing other network conditions clear the store and build a second model after changing
 * the base URL property or the connectivity shadow.
 */
package co.melvidor.time.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.di.AppComponent;
import app.ui.Resource;
import app.ui.Status;
import app.viewmodel.fetch.FetchAboutSuspend;
import app.viewmodel.fetch.FetchBooksSuspend;
import app.viewmodel.fetch.FetchCheckOutVersionSuspend;
import app.viewmodel.fetch.FetchQuoteSuspend;
import app.viewmodel.fetch.FetchTimeSuspend;
import co.melvidor.time.StubServerRule;
import co.melvidor.time.data.models.remote.Request;
import co.melvidor.time.data.models.remote.boxes.Boxes;
import co.melvidor.time.data.models.remote.calender.Calender;
import co.melvidor.time.data.models.remote.convert.Convertor;
import co.melvidor.time.data.models.remote.locations.Provinces;
import co.melvidor.time.data.models.remote.religious.Religious;
import co.melvidor.time.data.models.remote.time.Time;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import module.ContextModule;
import prefs.AppPreferences;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every fetch of MainViewModel, built by the app graph (AppComponent: OkHttp, Retrofit with Moshi,
 * ApiHelperImpl, Repository), against the API stand-in on a free port of this machine. The stand-in's
 * clock is fixed at 1 Farvardin 1403, 12:00 in Tehran.
 */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelApiTest {
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule("2024-03-20T08:30:00Z");
    /**
     * Owns every model the tests build; clear() clears each model, which cancels its
     * viewModelScope and any fetch still running in it.
     */
    private final ViewModelStore store = new ViewModelStore();
    private MainViewModel model;

    /** The view model as the app's view-model component makes it; it starts the time, quote and version fetches. */
    private MainViewModel newModel() {
        AppComponent graph = new AppComponent(new ContextModule(RuntimeEnvironment.getApplication()));
        AppComponent.ViewModelCImpl component = new AppComponent.ViewModelCImpl(graph, null, null);
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) component.mainViewModelProvider.get();
            }
        };
        // ViewModelProvider.get returns the model already held in store under the same key, so
        // building a second model needs store.clear() first, as two tests below do.
        return new ViewModelProvider(store, factory).get(MainViewModel.class);
    }

    @Before
    public void setUp() {
        model = newModel();
    }

    @After
    public void tearDown() {
        store.clear();
    }

    /** Runs the main looper until the resource leaves LOADING (bounded). */
    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        // At most 400 rounds of idling plus a 25 ms sleep, about ten seconds, before the test
        // fails.
        for (int i = 0; i < 400; i++) {
            // LiveData.postValue delivers on the main looper, so without idling here the value
            // read below would not update.
            shadowOf(Looper.getMainLooper()).idle();
            Resource<T> resource = live.getValue();
            if (resource != null && resource.status != Status.LOADING) {
                return resource;
            }
            Thread.sleep(25);
        }
        fail("no answer from the API stand-in");
        return null;
    }

    private static <T> T success(LiveData<Resource<T>> live) throws InterruptedException {
        Resource<T> resource = await(live);
        assertEquals(resource.message, Status.SUCCESS, resource.status);
        return resource.data;
    }

    @Test
    public void startFetchesTimeStoresTodayAndStartsTheClock() throws Exception {
        Time time = success(model.timeResult);
        assertEquals(1403, time.getData().getJalali().getYear());
        assertEquals(12, time.getData().getTime().getHour());
        // The time fetch saves today's Jalali date in this preference, with month and day
        // unpadded, as the expected text shows.
        assertEquals("1403/1/1", AppPreferences.get("today_jalali", ""));
        // The clock's calendar may arrive later than the time result, so it is polled for up to
        // 100 rounds of 20 ms.
        for (int i = 0; i < 100 && model.todayCalendarLiveData.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(12, model.todayCalendarLiveData.getValue().get(java.util.Calendar.HOUR_OF_DAY));
    }

    @Test
    public void startFetchesQuote() throws Exception {
        assertTrue(success(model.quoteResult).getData().getText().length() > 0);
    }

    @Test
    public void startFetchesVersion() throws Exception {
        assertEquals(402, success(model.versionResult).getData().getLatest_version());
    }

    @Test
    public void calendarOfTheCurrentMonth() throws Exception {
        model.fetchCalender();
        Calender calender = success(model.calenderResult);
        assertEquals(1, calender.getData().getMonth());
        // day_list is whole weeks padded with neighbour-month days, so a 31-day month gives at
        // least 31 entries; with 3 leading days it is (3 + 31 + 6) / 7 * 7 = 35.
        assertTrue(calender.getData().getDay_list().size() >= 31);
    }

    @Test
    public void convertJalaliDate() throws Exception {
        model.requestConvert(new Request(0, 1403, 1, 1));
        Convertor convertor = success(model.convertResult);
        // The server lists converted dates as Jalali, Gregorian, Hijri, so entry 1 is the
        // Gregorian date.
        assertEquals(2024, convertor.getData().getDate_list().get(1).getYear());
        assertEquals(20, convertor.getData().getDate_list().get(1).getDay());
    }

    @Test
    public void convertImpossibleDateIsAnError() throws Exception {
        model.requestConvert(new Request(0, 1403, 12, 31));
        Resource<Convertor> refused = await(model.convertResult);
        assertEquals(Status.ERROR, refused.status);
        // The server's error text includes the requested year/month/day, which is what contains()
        // checks; loading must also be off after the error.
        assertTrue(refused.message, refused.message.contains("1403/12/31"));
        assertFalse(model.loading.get());
    }

    @Test
    public void everyFetchClearsLoadingWhenTheServerCannotBeReached() throws Exception {
        // The setUp model already points at the live server; clearing the store lets newModel
        // build a fresh one after the base URL changes.
        store.clear();
        String url = System.getProperty("api.base_url");
        // Binding port 0 gets a free port, and closing the socket at the end of this block leaves
        // nothing listening there, so requests to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base_url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            model = newModel();
            // Lets the three fetches started by construction fail first, so their loading changes
            // do not mix with the loop below.
            await(model.timeResult);
            await(model.quoteResult);
            await(model.versionResult);
            Runnable[] fetches = {
                model::fetchCalender,
                () -> model.requestConvert(new Request(0, 1403, 1, 1)),
                model::fetchProvince,
                () -> model.fetchReligiousTime(95),
                () -> launch(new FetchTimeSuspend(model, null)),
                () -> launch(new FetchQuoteSuspend(model, null)),
                () -> launch(new FetchCheckOutVersionSuspend(model, null)),
                () -> launch(new FetchBooksSuspend(model, null)),
                () -> launch(new FetchAboutSuspend(model, null)),
            };
            // Each of the nine fetches must switch loading on at once and off again after its
            // failed request; the index in the message names the one that left it on.
            for (int i = 0; i < fetches.length; i++) {
                fetches[i].run();
                assertTrue(model.loading.get());
                for (int j = 0; j < 400 && model.loading.get(); j++) {
                    Thread.sleep(25);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertFalse("fetch " + i + " left loading on", model.loading.get());
            }
        } finally {
            System.setProperty("api.base_url", url);
        }
    }

    private void launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> fetch) {
        // Starts one fetch lambda as a coroutine in the model's viewModelScope, so store.clear()
        // cancels it like the model's own fetches.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fetch);
    }

    @Test
    public void provinces() throws Exception {
        model.fetchProvince();
        Provinces provinces = success(model.provincesResult);
        assertEquals(95, provinces.getData().get(7).getCapital_id());
    }

    @Test
    public void religiousTimesOfTheDefaultCity() throws Exception {
        model.fetchReligiousTime(95);
        Religious religious = success(model.religiousResult);
        assertEquals(95, religious.getData().getCity_id());
        assertTrue(religious.getData().getAzan_noon().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void booksAndAboutAsTheScreensLaunchThem() throws Exception {
        // Both fetches are launched before either is awaited, so they run at the same time and
        // must each land in their own LiveData.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchBooksSuspend(model, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAboutSuspend(model, null));
        Boxes books = success(model.boxesResult);
        Boxes about = success(model.boxesAlternateResult);
        assertTrue(books.getData().size() > 0);
        assertTrue(about.getData().size() > 0);
    }

    @Test
    public void networkDownPostsDisconnect() throws Exception {
        store.clear();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; the store was cleared first so the new
        // model's start fetches run with the network down.
        shadowOf(manager).setActiveNetworkInfo(null);
        model = newModel();
        model.fetchReligiousTime(95);
        // Both the construction-time time fetch and the explicit religious fetch end in DISCONNECT
        // rather than ERROR, and the disconnected flag is set.
        assertEquals(Status.DISCONNECT, await(model.timeResult).status);
        assertEquals(Status.DISCONNECT, await(model.religiousResult).status);
        assertTrue(model.disconnected.get());
    }
}
