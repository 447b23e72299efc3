/*
 * Concrete activity type that BaseActivity.injectActivity casts itself to before injection.
 */
package app.di;

public class AppActivity extends BaseActivity {}
