package app.di;

/** Injects an AppActivity; the activity component implements it. */
public interface BaseActivity_GeneratedInjector {
    void injectAppActivity(AppActivity appActivity);
}
