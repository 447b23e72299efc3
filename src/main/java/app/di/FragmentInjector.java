/*
 * Injection entry point that BaseFragment.injectFragment calls after casting its component.
 */
package app.di;

public interface FragmentInjector {
    void injectFragment(HiltFragment fragment);
}
