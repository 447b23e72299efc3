/*
 * Wires the app's object graph by hand. An application-wide component holds providers for the HTTP
 * stack, the API layer, the repository and the preferences, and nested builder and component
 * classes form the activity-retained, activity, fragment and view-model levels beneath it. Each
 * nested component keeps references to its parents, so lower levels reach shared providers through
 * appComponent. Every application provider is a SwitchingProvider whose integer id picks what
 * get() builds, and each case pulls its dependencies from the other provider fields at call time,
 * so nothing is built until some get() asks for it.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.ApiHelper;
import api.ApiHelperImpl;
import api.ApiService;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import co.melvidor.time.base.BaseApplication;
import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.fragment.AboutFragment;
import co.melvidor.time.ui.fragment.BooksFragment;
import co.melvidor.time.ui.fragment.CalenderFragment;
import co.melvidor.time.ui.fragment.ConvertFragment;
import co.melvidor.time.ui.fragment.HomeFragment;
import co.melvidor.time.ui.fragment.ReligousFragment;
import co.melvidor.time.ui.fragment.SettingFragment;
import co.melvidor.time.ui.fragment.SuggestionFragment;
import co.melvidor.time.viewmodels.MainViewModel;


import factory.FactoryFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import module.ContextModule;

import network.AppInterceptor;

import prefs.Preferences;

import provider.MemoizingProvider;

import repository.Repository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import dagger.hilt.android.internal.Contexts;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class AppComponent extends SingletonComponentBase {
  /**
   * Holds the Context read by the cache, Preferences and FactoryFactory code, and is assigned
   * before initialize runs.
   */
  public final ContextModule contextModule;

  /**
   * Self reference passed into each SwitchingProvider so that get() can reach the sibling provider
   * fields.
   */
  public final AppComponent appComponent = this;

  /**
   * Provider fields are non-final and filled by initialize; a get() before initialize finishes
   * would meet a null field while resolving dependencies.
   */
  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public Provider<Cache> cacheProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<String> baseUrlProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<ApiService> apiServiceProvider;

  public Provider<ApiHelper> apiHelperProvider;

  public Provider<Repository> repositoryProvider;

  public Provider<Preferences> preferencesProvider;

  public AppComponent(ContextModule contextModule) {

    this.contextModule = contextModule;
    // Nothing is built here: initialize only creates providers, and objects appear on the first
    // get() call.
    initialize();

  }

  // Each provider is wrapped so that its value is created only once.
  private void initialize() {
    // Ids do not follow field order. Each id must match the case in SwitchingProvider.get that
    // returns this field's type, because get() casts without checking; for example, id 5 yields
    // the HttpLoggingInterceptor stored here.
    Provider<HttpLoggingInterceptor> loggingInterceptor = new SwitchingProvider<>(appComponent, 5);
    this.loggingInterceptorProvider = !(loggingInterceptor instanceof MemoizingProvider) ? new MemoizingProvider<>(loggingInterceptor) : loggingInterceptor;
    Provider<Cache> cache = new SwitchingProvider<>(appComponent, 6);
    this.cacheProvider = !(cache instanceof MemoizingProvider) ? new MemoizingProvider<>(cache) : cache;
    Provider<OkHttpClient> okHttpClient = new SwitchingProvider<>(appComponent, 4);
    this.okHttpClientProvider = !(okHttpClient instanceof MemoizingProvider) ? new MemoizingProvider<>(okHttpClient) : okHttpClient;
    Provider<String> baseUrl = new SwitchingProvider<>(appComponent, 7);
    this.baseUrlProvider = !(baseUrl instanceof MemoizingProvider) ? new MemoizingProvider<>(baseUrl) : baseUrl;
    Provider<Retrofit> retrofit = new SwitchingProvider<>(appComponent, 3);
    this.retrofitProvider = !(retrofit instanceof MemoizingProvider) ? new MemoizingProvider<>(retrofit) : retrofit;
    Provider<ApiService> apiService = new SwitchingProvider<>(appComponent, 2);
    this.apiServiceProvider = !(apiService instanceof MemoizingProvider) ? new MemoizingProvider<>(apiService) : apiService;
    Provider<ApiHelper> apiHelper = new SwitchingProvider<>(appComponent, 1);
    this.apiHelperProvider = !(apiHelper instanceof MemoizingProvider) ? new MemoizingProvider<>(apiHelper) : apiHelper;
    // Id 0 heads the longest chain: Repository needs ApiHelper (1), which needs ApiService (2),
    // which needs Retrofit (3), which needs OkHttpClient (4) and the base URL (7); OkHttpClient in
    // turn needs the logging interceptor (5) and the cache (6).
    Provider<Repository> repository = new SwitchingProvider<>(appComponent, 0);
    this.repositoryProvider = !(repository instanceof MemoizingProvider) ? new MemoizingProvider<>(repository) : repository;
    Provider<Preferences> preferences = new SwitchingProvider<>(appComponent, 8);
    this.preferencesProvider = !(preferences instanceof MemoizingProvider) ? new MemoizingProvider<>(preferences) : preferences;
  }

  @Override
  public void injectApplication(BaseApplication baseApplication) {

  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this component, and the retained component it
    // builds shares this component's providers.
    return new ActivityRetainedComponentBuilderImpl(appComponent);
  }

  /**
   * One class serves every application-level binding. The id given at construction decides which
   * branch get() runs, and the unchecked cast trusts that the caller's type parameter matches that
   * branch.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final int id;

    public final AppComponent appComponent;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies come through the appComponent fields rather than being built inline, so each
      // branch goes through the same wrapped providers that outside callers use.
      switch (id) {
        case 0:  {
        ApiHelper apiHelper = appComponent.apiHelperProvider.get();
        return (T) (new Repository(apiHelper));
      }

        case 1:  {
        ApiService apiService = appComponent.apiServiceProvider.get();
        return (T) (new ApiHelperImpl(apiService));
      }

        case 2:  {
        Retrofit retrofit = appComponent.retrofitProvider.get();
        // Retrofit creates the ApiService implementation from the interface's annotations, and
        // rejects the call if ApiService is not an interface.
        return (T) (retrofit.create(ApiService.class));
      }

        case 3:  {
        OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
        String baseUrl = appComponent.baseUrlProvider.get();
        // JSON is handled by Moshi with the Kotlin reflection adapter, so Kotlin classes in
        // ApiService signatures parse without per-class adapters. Retrofit requires the base URL
        // path to end in a slash, so a property value ending in /v1 makes baseUrl throw
        // IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()))
            .baseUrl(baseUrl).client(okHttpClient).build();
        return (T) (retrofit);
      }

        case 4:  {
        HttpLoggingInterceptor loggingInterceptor = appComponent.loggingInterceptorProvider.get();
        Cache cache = appComponent.cacheProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        // Interceptors run in list order, so the logging interceptor sees each request before
        // AppInterceptor and each response after it.
        builder.interceptors().add(loggingInterceptor);
        AppInterceptor appInterceptor = AppInterceptor.INSTANCE;
        builder.interceptors().add(appInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Both timeouts are 15 seconds; the builder validates the value before use.
        builder.connectTimeout(15L, unit);
        builder.readTimeout(15L, unit);
        return (T) (new OkHttpClient(builder));
      }

        case 5:  {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs headers and full request and response bodies for every call made through this
        // client.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor.setLevel(level);
        return (T) (loggingInterceptor);
      }

        case 6:  {
        // The Application is found from the module's Context; a null result throws
        // NullPointerException here with the given message instead of failing inside Cache.
        Application application = Contexts.getApplication(appComponent.contextModule.context);
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        File cacheDir = application.getCacheDir();
        // The cache sits in a fixed http-cache folder under the app cache directory, so repeated
        // builds of this case point at the same folder.
        File file = new File(cacheDir, "http-cache");
        // 10 MiB response cache
        return (T) (new Cache(file, 10485760L));
      }

        // The server address: the system property api.base_url, or the app's own server.
        case 7:  {
        return (T) (System.getProperty("api.base_url", "https://api.calendar.example/"));
      }

        case 8:  {
        // Unlike case 6, this passes the module Context as it is, not the Application found from
        // it.
        Context context = appComponent.contextModule.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return (T) (new Preferences(context));
      }

        default:  {
        // An id with no case is a wiring error; the AssertionError carries the id.
        throw new AssertionError(id);
      }

      }
    }
  }

  public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityRetainedComponentBuilderImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Component for the activity-retained scope. The activity builders it hands out keep references
   * to it and to appComponent.
   */
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedBase {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Left raw; getActivityRetainedLifecycle casts whatever get() returns to
     * ActivityRetainedLifecycle.
     */
    public Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {

      this.appComponent = appComponent;

      initialize();

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // The wrapper sits between getActivityRetainedLifecycle and the factory that the nested
      // SwitchingProvider calls on each get().
      Provider lifecycle = new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, 0);
      this.lifecycleProvider = !(lifecycle instanceof MemoizingProvider) ? new MemoizingProvider<>(lifecycle) : lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity gets a fresh builder tied to this retained component, so activities under
      // the same retained component share its lifecycle provider.
      return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * get() builds its value straight from
     * ActivityRetainedComponentManager_Lifecycle_Factory.newInstance and needs nothing from the
     * component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public SwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) (ActivityRetainedComponentManager_Lifecycle_Factory.newInstance());
      }
    }
  }

  public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Set by activity(); build() passes whatever is stored, which is null if activity() was never
     * called.
     */
    public Activity activity;

    public ActivityComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponentImpl build() {
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Activity-level component. The fragment builder and the ViewModel factory it returns both carry
   * its retained component, so the fragments and view models of one activity resolve through the
   * same parents.
   */
  public static final class ActivityComponentImpl extends ActivityComponentBase {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl = this;

    public ActivityComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {

      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public void attach(MainActivity mainActivity) {

    }

    @Override
    public void injectAppActivity(AppActivity appActivity) {

    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new fragment builder on each call, and every fragment component built from it
      // points back to this activity component.
      return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public FactoryFactory getFactoryFactory() {
      // The FactoryFactory is rebuilt on every call. The Application is found from the module
      // Context, and a null result throws NullPointerException. A fresh view-model builder is then
      // made against this activity's retained component.
      Application application = Contexts.getApplication(appComponent.contextModule.context);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // Must equal the key used in ViewModelCImpl.getHiltViewModelMap.
      Set<String> viewModelKeys = Collections.singleton("co.melvidor.time.viewmodels.MainViewModel");
      ViewModelComponentBuilderImpl viewModelBuilder = new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponentImpl);
      return new FactoryFactory(application, viewModelKeys, viewModelBuilder);
    }
  }

  public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    /**
     * Null until fragment() is called; build() passes the current value unchanged.
     */
    public Fragment fragment;

    public FragmentComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentInjectorImpl build() {
      return new FragmentInjectorImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Stores a SavedStateHandle and makes a new ViewModelCImpl on each build(); getFactoryFactory
   * puts one such builder into each FactoryFactory.
   */
  public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      return new ViewModelCImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Fragment-level component. It keeps only its activity component reference and supplies the
   * inject method for each fragment type the bridge interfaces declare.
   */
  public static final class FragmentInjectorImpl extends FragmentComponentBase {
    public final ActivityComponentImpl activityComponentImpl;

    public FragmentInjectorImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {

      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public void inject(AboutFragment aboutFragment) {

    }

    @Override
    public void inject(BooksFragment booksFragment) {

    }

    @Override
    public void inject(CalenderFragment calenderFragment) {

    }

    @Override
    public void inject(ConvertFragment convertFragment) {

    }

    @Override
    public void inject(HomeFragment homeFragment) {

    }

    @Override
    public void inject(ReligousFragment religousFragment) {

    }

    @Override
    public void inject(SettingFragment settingFragment) {

    }

    @Override
    public void inject(SuggestionFragment suggestionFragment) {

    }

    @Override
    public void injectFragment(HiltFragment hiltFragment) {

    }
  }

  /**
   * View-model level component. A new one comes from each ViewModelComponentBuilderImpl.build()
   * call, and its provider reaches application bindings through appComponent.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Not wrapped in MemoizingProvider, unlike the application providers, so each get() constructs
     * a new MainViewModel.
     */
    public Provider<MainViewModel> mainViewModelProvider;

    public ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandle) {

      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize();

    }

    private void initialize() {
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw cast is needed because Java generics do not make Provider<MainViewModel> a subtype
      // of Provider<ViewModel>; the map holds one entry.
      return Collections.<String, Provider<ViewModel>>singletonMap("co.melvidor.time.viewmodels.MainViewModel", ((Provider) (mainViewModelProvider)));
    }

    /**
     * get() always builds a MainViewModel, taking Repository and Preferences from the application
     * component's providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelCImpl;

      public SwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Repository comes from application case 0, which depends on cases 1 through 7. It is
        // fetched before Preferences, which is case 8.
        Repository repository = viewModelCImpl.appComponent.repositoryProvider.get();
        Preferences preferences = viewModelCImpl.appComponent.preferencesProvider.get();
        return (T) (new MainViewModel(repository, preferences));
      }
    }
  }
}
