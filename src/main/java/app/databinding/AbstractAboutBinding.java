/*
 * Declares what the about screen binding shares with callers: the two included layout bindings,
 * the recycler, and the last values set for the view model and the two flags. A subclass's setters
 * store those values and its executeBindings reads them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ConnectionState;

public abstract class AbstractAboutBinding extends ViewDataBinding {

    /**
     * Each holds the last value passed to the matching setter.
     */
    public ConnectionState mViewModel;
    public ObservableBoolean mLoadingVisible;
    public ObservableBoolean mDisconnectVisible;

    public final AbstractDisconnectBinding disconnectLayout;
    public final AbstractLoadingBinding loadingLayout;
    public final RecyclerView recyclerAbout;

    /**
     * Each view is assigned once here; the subclass takes them from its mapped bindings array by
     * index before calling this.
     */
    public AbstractAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AbstractDisconnectBinding disconnectLayout,
            AbstractLoadingBinding loadingLayout, RecyclerView recyclerAbout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disconnectLayout = disconnectLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerAbout = recyclerAbout;
    }

    public abstract void setViewModel(ConnectionState viewModel);

    /**
     * The flags the included overlays follow; a rebind hands them on again.
     */
    public abstract void setLoadingVisible(ObservableBoolean loadingVisible);

    public abstract void setDisconnectVisible(ObservableBoolean disconnectVisible);
}
