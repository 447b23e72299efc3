/*
 * Function0 supplier, used by BooksFragment's createViewModelLazy, that returns the host
 * activity's default ViewModelProvider.Factory; because it calls requireActivity(), invoking it
 * before attach or after detach throws.
 */
package co.melvidor.time.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BooksFragmentViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public BooksFragmentViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
