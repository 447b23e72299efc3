/*
 * Function0 supplier that returns the host activity's ViewModelStore, so the view model it feeds
 * is owned by the activity, not the fragment; requireActivity() throws when the fragment is not
 * attached.
 */
package co.melvidor.time.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BooksFragmentViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public BooksFragmentViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
