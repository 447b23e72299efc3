/*
 * Cast from the generated component; attach receives the MainActivity to set up.
 */
package co.melvidor.time.ui.activity;

public interface MainActivityAttacher {
    void attach(MainActivity mainActivity);
}
