/*
 * Concrete fragment type that BaseFragment.injectFragment casts itself to before injection.
 */
package app.di;

public class HiltFragment extends BaseFragment {}
