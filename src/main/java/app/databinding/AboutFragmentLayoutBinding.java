/*
 * Binds the about screen by passing two ObservableBoolean flags and a ConnectionState into the
 * included loading and disconnect layouts, whose own bindings then update their views. Each setter
 * or observed change ORs a bit into mDirtyFlags and calls requestRebind. executeBindings later
 * takes and clears those bits under the lock, forwards only the values whose bits are set, and
 * then runs both included bindings. invalidateAll sets a bit that makes every forward run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;

import app.viewmodel.ConnectionState;

public class AboutFragmentLayoutBinding extends AbstractAboutBinding  {

    /**
     * Index 0, the root, contains the two includes at binding indices 1 and 2; the size 4 must
     * match the count given to mapBindings in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"loading_layout", "layout_disconnect"}, new int[]{1, 2},
                new int[]{R.layout.loading_layout, R.layout.layout_disconnect});
        viewIdMap = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id alone and placed at
        // index 3.
        viewIdMap.put(R.id.recycler_about, 3);
    }


    // Bit flags of pending changes, one bit per observed field or variable
    public long mDirtyFlags = -1L;

    public AboutFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private AboutFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers ids 0 to 3 handled in onFieldChange, and the casts depend on
        // the index layout above: 1 is the loading include, 2 the disconnect include, 3 the
        // recycler.
        super(bindingComponent, root, 4, (AbstractDisconnectBinding) bindings[2], (AbstractLoadingBinding) bindings[1], (RecyclerView) bindings[3]);
        // Marks the includes as contained, so their rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.disconnectLayout);
        setContainedBinding(this.loadingLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view so it can be looked up from that view, for example
        // with DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding,this);

        // Replaces the initial -1 flags with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit; every mask in executeBindings includes it, so the next
            // pass forwards all three values.
            mDirtyFlags = 32;
        }
        // The includes are reset too, so their own views are rebound along with this one.
        loadingLayout.invalidateAll();
        disconnectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the same lock the setters use; the includes are then asked
            // as well, since executeBindings runs them too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (disconnectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoadingVisible(ObservableBoolean LoadingVisible) {
        // Local id 0 must match case 0 in onFieldChange; after registration a change in this
        // flag's value sets bit 0x1 and requests a rebind.
        updateRegistration(0, LoadingVisible);
        this.mLoadingVisible = LoadingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
    @Override
    public void setDisconnectVisible(ObservableBoolean DisconnectVisible) {
        // Registered as local id 1, which onFieldChange maps to bit 0x2.
        updateRegistration(1, DisconnectVisible);
        this.mDisconnectVisible = DisconnectVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(ConnectionState ViewModel) {
        // The view model is not registered for changes by this binding, so only passing a new
        // instance sets bit 0x10.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Id 12 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes; localFieldId picks the handler, and each
        // cast relies on the id the object was registered under. Unknown ids return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDisconnectVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDisconnectLayout((AbstractDisconnectBinding) object, fieldId);
            case 3 :
                return onChangeLoadingLayout((AbstractLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingVisible(ObservableBoolean LoadingVisible, int fieldId) {
        // fieldId 0 means the whole value changed, which is what ObservableBoolean reports; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisconnectVisible(ObservableBoolean DisconnectVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisconnectLayout(AbstractDisconnectBinding DisconnectLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(AbstractLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setLoadingVisible and setViewModel the flags are 0x11. Since 0x11 & 0x22
        // is 0, the disconnect flag is not resent, while the presenter (0x10) and the loading flag
        // (0x1) are.
        ConnectionState ViewModel = mViewModel;
        ObservableBoolean loadingVisible = mLoadingVisible;
        ObservableBoolean disconnectVisible = mDisconnectVisible;

        if ((dirtyFlags & 0x22L) != 0) {

            this.disconnectLayout.setVisible(disconnectVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.disconnectLayout.setPresenter(ViewModel);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.loadingLayout.setVisible(loadingVisible);
        }
            // The includes run their pending bindings after receiving the values above, on every
            // pass whatever the flags.
            executeBindingsOn(this.loadingLayout);
            executeBindingsOn(this.disconnectLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids as the setters notify them.
        if (12 == variableId) {
            setViewModel((ConnectionState) variable);
            return true;
        }
        // Any other id, including ids for the two flags, is not handled here and returns false.
        return false;
    }
}
