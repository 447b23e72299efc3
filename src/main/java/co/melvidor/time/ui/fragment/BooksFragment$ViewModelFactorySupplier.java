package co.melvidor.time.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import n7.a_2;

import o7.f_2;

import t.e_2;

public final class BooksFragment$ViewModelFactorySupplier extends f_2 implements a_2 {
    public final Fragment fragment;

    public BooksFragment$ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Uses the activity's default factory to match the activity store, so MainViewModel is created
     * the same way whichever fragment asks first.
     */
    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        e_2.g(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
