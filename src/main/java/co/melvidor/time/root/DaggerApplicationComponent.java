/*
 * Implements the application component by wiring each screen's chain of API service, repository,
 * model and presenter, then handing the presenter to the matching fragment. The Builder gathers
 * module instances, creating defaults for any left unset, and passes itself to the constructor,
 * whose initialize step builds all provider objects once. Repository providers are memoized per
 * component instance, so every fragment of a feature injected by the same component shares one
 * repository, while a new model and presenter are requested on each inject call. Module references
 * are kept so the model and presenter factory methods can be called later.
 */
package co.melvidor.time.root;

import co.melvidor.time.calendar.CalendarActivityMvpInterface;
import co.melvidor.time.calendar.CalendarFragment;
import co.melvidor.time.calendar.CalendarFragment_MembersInjector;
import co.melvidor.time.calendar.CalendarModule;
import co.melvidor.time.calendar.CalendarModule_ProvideCalendarActivityModelFactory;
import co.melvidor.time.calendar.CalendarModule_ProvideCalendarActivityPresenterFactory;
import co.melvidor.time.calendar.CalendarModule_ProvideRepoFactory;
import co.melvidor.time.calendar.CalendarRepositoryInterface;
import co.melvidor.time.calendar.http.CalendarApiModule;
import co.melvidor.time.calendar.http.CalendarApiModule_ProvideApiServiceFactory;
import co.melvidor.time.calendar.http.CalendarApiServiceInterface;
import co.melvidor.time.convertdate.ConvertDateActivityMvpInterface;
import co.melvidor.time.convertdate.ConvertDateFragment;
import co.melvidor.time.convertdate.ConvertDateFragment_MembersInjector;
import co.melvidor.time.convertdate.ConvertDateModule;
import co.melvidor.time.convertdate.ConvertDateModule_ProvideConvertDateActivityModelFactory;
import co.melvidor.time.convertdate.ConvertDateModule_ProvideConvertDateActivityPresenterFactory;
import co.melvidor.time.convertdate.ConvertDateModule_ProvideRepoFactory;
import co.melvidor.time.convertdate.ConvertDateRepositoryInterface;
import co.melvidor.time.convertdate.http.ConvertDateApiModule;
import co.melvidor.time.convertdate.http.ConvertDateApiModule_ProvideApiServiceFactory;
import co.melvidor.time.convertdate.http.ConvertDateApiServiceInterface;
import co.melvidor.time.ephemeris.EphemerisActivityMvpInterface;
import co.melvidor.time.ephemeris.EphemerisFragment;
import co.melvidor.time.ephemeris.EphemerisFragment_MembersInjector;
import co.melvidor.time.ephemeris.EphemerisModule;
import co.melvidor.time.ephemeris.EphemerisModule_ProvideEphemerisActivityModelFactory;
import co.melvidor.time.ephemeris.EphemerisModule_ProvideEphemerisActivityPresenterFactory;
import co.melvidor.time.ephemeris.EphemerisModule_ProvideRepoFactory;
import co.melvidor.time.ephemeris.EphemerisRepositoryInterface;
import co.melvidor.time.ephemeris.http.CountryApiModule;
import co.melvidor.time.ephemeris.http.CountryApiModule_ProvideApiServiceFactory;
import co.melvidor.time.ephemeris.http.CountryApiServiceInterface;
import co.melvidor.time.ephemeris.http.EphemerisApiModule;
import co.melvidor.time.ephemeris.http.EphemerisApiModule_ProvideApiServiceFactory;
import co.melvidor.time.ephemeris.http.EphemerisApiServiceInterface;
import co.melvidor.time.home.HomeActivityMvpInterface;
import co.melvidor.time.home.HomeFragment;
import co.melvidor.time.home.HomeFragment_MembersInjector;
import co.melvidor.time.home.HomeModule;
import co.melvidor.time.home.HomeModule_ProvideRepoFactory;
import co.melvidor.time.home.HomeModule_ProvideTodayActivityModelFactory;
import co.melvidor.time.home.HomeModule_ProvideTodayActivityPresenterFactory;
import co.melvidor.time.home.HomeRepositoryInterface;
import co.melvidor.time.home.http.QuoteApiModule;
import co.melvidor.time.home.http.QuoteApiModule_ProvideApiServiceFactory;
import co.melvidor.time.home.http.QuoteApiServiceInterface;
import co.melvidor.time.home.http.TodayApiModule;
import co.melvidor.time.home.http.TodayApiModule_ProvideApiServiceFactory;
import co.melvidor.time.home.http.TodayApiServiceInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Singleton sharing lives only in the DoubleCheck-wrapped repository providers, which gives one
 * repository per component object, so a single component should be created and reused to keep that
 * sharing across the app.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * API service providers, one per service module; they are not wrapped in DoubleCheck, so no
   * caching of services happens at this level.
   */
  private Provider<TodayApiServiceInterface> provideApiServiceProvider;

  /**
   * Repository providers, each wrapped in DoubleCheck in initialize so the first get builds the
   * repository and later calls return that same instance.
   */
  private Provider<HomeRepositoryInterface> provideRepoProvider;

  private Provider<QuoteApiServiceInterface> provideApiServiceProvider2;

  private Provider<EphemerisApiServiceInterface> provideApiServiceProvider3;

  private Provider<EphemerisRepositoryInterface> provideRepoProvider2;

  private Provider<CountryApiServiceInterface> provideApiServiceProvider4;

  private Provider<CalendarApiServiceInterface> provideApiServiceProvider5;

  private Provider<CalendarRepositoryInterface> provideRepoProvider3;

  private Provider<ConvertDateApiServiceInterface> provideApiServiceProvider6;

  private Provider<ConvertDateRepositoryInterface> provideRepoProvider4;

  /**
   * Module instances copied from the builder at the end of initialize; the getModel and
   * getPresenter methods pass them to the factory methods on each injection.
   */
  private HomeModule homeModule;

  private EphemerisModule ephemerisModule;

  private CalendarModule calendarModule;

  private ConvertDateModule convertDateModule;

  /**
   * Private so instances come only from Builder.build, which makes every module field non-null
   * before initialize reads them.
   */
  private DaggerApplicationComponent(
      Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component that uses a default instance of every module.
   */
  public static ApplicationComponent create() {
    return builder().build();
  }

  /**
   * Asks the module for a new Home model on every call, passing the shared Home repository; the
   * first get here may construct that repository, after which the cached one is reused.
   */
  private HomeActivityMvpInterface.Model getModel() {
    return HomeModule_ProvideTodayActivityModelFactory.provideTodayActivityModel(
        homeModule, provideRepoProvider.get());
  }

  /**
   * Chains model then presenter: each call creates a fresh model and hands it to the presenter
   * factory, so two HomeFragment injections get separate presenters and models but the same
   * repository.
   */
  private HomeActivityMvpInterface.Presenter getPresenter() {
    return HomeModule_ProvideTodayActivityPresenterFactory.provideTodayActivityPresenter(
        homeModule, getModel());
  }

  /**
   * Same pattern as the Home pair, using the cached Ephemeris repository built from both the
   * ephemeris and country services.
   */
  private EphemerisActivityMvpInterface.Model getModel2() {
    return EphemerisModule_ProvideEphemerisActivityModelFactory.provideEphemerisActivityModel(
        ephemerisModule, provideRepoProvider2.get());
  }

  private EphemerisActivityMvpInterface.Presenter getPresenter2() {
    return EphemerisModule_ProvideEphemerisActivityPresenterFactory
        .provideEphemerisActivityPresenter(ephemerisModule, getModel2());
  }

  /**
   * The calendar model uses a repository that depends on a single API service.
   */
  private CalendarActivityMvpInterface.Model getModel3() {
    return CalendarModule_ProvideCalendarActivityModelFactory.provideCalendarActivityModel(
        calendarModule, provideRepoProvider3.get());
  }

  private CalendarActivityMvpInterface.Presenter getPresenter3() {
    return CalendarModule_ProvideCalendarActivityPresenterFactory
        .provideCalendarActivityPresenter(calendarModule, getModel3());
  }

  /**
   * Mirrors the calendar wiring for date conversion, with the repository taken from
   * provideRepoProvider4.
   */
  private ConvertDateActivityMvpInterface.Model getModel4() {
    return ConvertDateModule_ProvideConvertDateActivityModelFactory
        .provideConvertDateActivityModel(convertDateModule, provideRepoProvider4.get());
  }

  private ConvertDateActivityMvpInterface.Presenter getPresenter4() {
    return ConvertDateModule_ProvideConvertDateActivityPresenterFactory
        .provideConvertDateActivityPresenter(convertDateModule, getModel4());
  }

  /**
   * Order matters: each API service provider must be assigned before the repository factory that
   * receives it, because create is passed the field's current value, and a field still null at
   * that point would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApiServiceProvider = TodayApiModule_ProvideApiServiceFactory.create(
        builder.todayApiModule);
    this.provideApiServiceProvider2 = QuoteApiModule_ProvideApiServiceFactory.create(
        builder.quoteApiModule);
    // The Home repository takes two services, today and quote; DoubleCheck makes the first get
    // construct it under a lock and later gets return the same object.
    this.provideRepoProvider =
        DoubleCheck.provider(
            HomeModule_ProvideRepoFactory.create(
                builder.homeModule, provideApiServiceProvider, provideApiServiceProvider2));
    this.provideApiServiceProvider3 = EphemerisApiModule_ProvideApiServiceFactory.create(
        builder.ephemerisApiModule);
    this.provideApiServiceProvider4 = CountryApiModule_ProvideApiServiceFactory.create(
        builder.countryApiModule);
    // The Ephemeris repository is fed by the ephemeris and country services, so both providers
    // above must already be set.
    this.provideRepoProvider2 =
        DoubleCheck.provider(
            EphemerisModule_ProvideRepoFactory.create(
                builder.ephemerisModule, provideApiServiceProvider3, provideApiServiceProvider4));
    this.provideApiServiceProvider5 = CalendarApiModule_ProvideApiServiceFactory.create(
        builder.calendarApiModule);
    this.provideRepoProvider3 =
        DoubleCheck.provider(
            CalendarModule_ProvideRepoFactory.create(
                builder.calendarModule, provideApiServiceProvider5));
    this.provideApiServiceProvider6 = ConvertDateApiModule_ProvideApiServiceFactory.create(
        builder.convertDateApiModule);
    this.provideRepoProvider4 =
        DoubleCheck.provider(
            ConvertDateModule_ProvideRepoFactory.create(
                builder.convertDateModule, provideApiServiceProvider6));
    // Modules can be copied last because they are read only by the getModel and getPresenter
    // methods, which run after construction during inject.
    this.homeModule = builder.homeModule;
    this.ephemerisModule = builder.ephemerisModule;
    this.calendarModule = builder.calendarModule;
    this.convertDateModule = builder.convertDateModule;
  }

  /**
   * Each public inject delegates to a private helper that sets the presenter field and returns the
   * fragment; that return value is discarded here.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(EphemerisFragment ephemerisFragment) {
    injectEphemerisFragment(ephemerisFragment);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    injectCalendarFragment(calendarFragment);
  }

  @Override
  public void inject(ConvertDateFragment convertDateFragment) {
    injectConvertDateFragment(convertDateFragment);
  }

  /**
   * Passes a newly built presenter to the fragment's injected member; calling inject again on the
   * same fragment replaces it with another new presenter and model.
   */
  private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
    HomeFragment_MembersInjector.injectPresenter(homeFragment, getPresenter());

    return homeFragment;
  }

  private EphemerisFragment injectEphemerisFragment(EphemerisFragment ephemerisFragment) {
    EphemerisFragment_MembersInjector.injectPresenter(ephemerisFragment, getPresenter2());

    return ephemerisFragment;
  }

  private CalendarFragment injectCalendarFragment(CalendarFragment calendarFragment) {
    CalendarFragment_MembersInjector.injectPresenter(calendarFragment, getPresenter3());

    return calendarFragment;
  }

  private ConvertDateFragment injectConvertDateFragment(ConvertDateFragment convertDateFragment) {
    ConvertDateFragment_MembersInjector.injectPresenter(convertDateFragment, getPresenter4());

    return convertDateFragment;
  }

  /**
   * Collects optional module overrides; each setter returns the builder for chaining, and if a
   * setter is called twice the last value wins.
   */
  public static final class Builder {
    private TodayApiModule todayApiModule;

    private HomeModule homeModule;

    private QuoteApiModule quoteApiModule;

    private EphemerisApiModule ephemerisApiModule;

    private EphemerisModule ephemerisModule;

    private CountryApiModule countryApiModule;

    private CalendarApiModule calendarApiModule;

    private CalendarModule calendarModule;

    private ConvertDateApiModule convertDateApiModule;

    private ConvertDateModule convertDateModule;

    /**
     * Private so builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Still throws NullPointerException on null, but the argument is discarded and the builder
      // is returned unchanged.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Each setter throws NullPointerException through Preconditions.checkNotNull when given null,
     * so a module field stays null only if its setter was never called.
     */
    public Builder todayApiModule(TodayApiModule todayApiModule) {
      this.todayApiModule = Preconditions.checkNotNull(todayApiModule);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder quoteApiModule(QuoteApiModule quoteApiModule) {
      this.quoteApiModule = Preconditions.checkNotNull(quoteApiModule);
      return this;
    }

    public Builder ephemerisApiModule(EphemerisApiModule ephemerisApiModule) {
      this.ephemerisApiModule = Preconditions.checkNotNull(ephemerisApiModule);
      return this;
    }

    public Builder ephemerisModule(EphemerisModule ephemerisModule) {
      this.ephemerisModule = Preconditions.checkNotNull(ephemerisModule);
      return this;
    }

    public Builder countryApiModule(CountryApiModule countryApiModule) {
      this.countryApiModule = Preconditions.checkNotNull(countryApiModule);
      return this;
    }

    public Builder calendarApiModule(CalendarApiModule calendarApiModule) {
      this.calendarApiModule = Preconditions.checkNotNull(calendarApiModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder convertDateApiModule(ConvertDateApiModule convertDateApiModule) {
      this.convertDateApiModule = Preconditions.checkNotNull(convertDateApiModule);
      return this;
    }

    public Builder convertDateModule(ConvertDateModule convertDateModule) {
      this.convertDateModule = Preconditions.checkNotNull(convertDateModule);
      return this;
    }

    /**
     * Fills every module not supplied with a new default instance, then builds the component; for
     * example builder().homeModule(m).build() uses m for Home and default instances for the other
     * nine modules.
     */
    public ApplicationComponent build() {
      if (todayApiModule == null) {
        this.todayApiModule = new TodayApiModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (quoteApiModule == null) {
        this.quoteApiModule = new QuoteApiModule();
      }
      if (ephemerisApiModule == null) {
        this.ephemerisApiModule = new EphemerisApiModule();
      }
      if (ephemerisModule == null) {
        this.ephemerisModule = new EphemerisModule();
      }
      if (countryApiModule == null) {
        this.countryApiModule = new CountryApiModule();
      }
      if (calendarApiModule == null) {
        this.calendarApiModule = new CalendarApiModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (convertDateApiModule == null) {
        this.convertDateApiModule = new ConvertDateApiModule();
      }
      if (convertDateModule == null) {
        this.convertDateModule = new ConvertDateModule();
      }
      // Every builder field is now non-null, which initialize relies on when creating the
      // factories; calling build twice yields two components with separate repository caches.
      return new DaggerApplicationComponent(this);
    }
  }
}
