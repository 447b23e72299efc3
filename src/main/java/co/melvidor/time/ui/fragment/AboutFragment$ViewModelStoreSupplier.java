package co.melvidor.time.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import n7.a_2;

import o7.f_2;

import t.e_2;

public final class AboutFragment$ViewModelStoreSupplier extends f_2 implements a_2 {
    public final Fragment fragment;

    public AboutFragment$ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the activity's store so the view model outlives this fragment. requireActivity
     * throws if this is called before attachment.
     */
    @Override
    public Object invoke() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        e_2.g(store, "requireActivity().viewModelStore");
        return store;
    }
}
