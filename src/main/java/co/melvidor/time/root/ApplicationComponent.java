/*
 * Declares a singleton-scoped Dagger component built from the eleven listed modules, which supply
 * what the home, ephemeris, calendar and date-conversion fragments need; its four inject methods
 * fill the injected members of fragments that already exist rather than creating them.
 */
package co.melvidor.time.root;

import co.melvidor.time.calendar.CalendarFragment;
import co.melvidor.time.calendar.CalendarModule;
import co.melvidor.time.calendar.http.CalendarApiModule;
import co.melvidor.time.convertdate.ConvertDateFragment;
import co.melvidor.time.convertdate.ConvertDateModule;
import co.melvidor.time.convertdate.http.ConvertDateApiModule;
import co.melvidor.time.ephemeris.EphemerisFragment;
import co.melvidor.time.ephemeris.EphemerisModule;
import co.melvidor.time.ephemeris.http.CountryApiModule;
import co.melvidor.time.ephemeris.http.EphemerisApiModule;
import co.melvidor.time.home.HomeFragment;
import co.melvidor.time.home.HomeModule;
import co.melvidor.time.home.http.QuoteApiModule;
import co.melvidor.time.home.http.TodayApiModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application Component
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        TodayApiModule.class,
        HomeModule.class,
        QuoteApiModule.class,
        EphemerisApiModule.class,
        EphemerisModule.class,
        CountryApiModule.class,
        CalendarApiModule.class,
        CalendarModule.class,
        ConvertDateApiModule.class,
        ConvertDateModule.class
})
public interface ApplicationComponent {
    // Root dependent fragment
    void inject(HomeFragment homeFragment);

    // Called with a fragment the caller has already created; only its injected fields are set.
    void inject(EphemerisFragment ephemerisFragment);

    // Returns nothing, so the calendar fragment passed in is changed in place.
    void inject(CalendarFragment calendarFragment);

    // One method per fragment type is needed because Dagger resolves members injection by the
    // declared parameter type, not the runtime class.
    void inject(ConvertDateFragment convertDateFragment);
}
