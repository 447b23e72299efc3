/*
 * Binds the splash layout, whose bound content is a loading overlay and a disconnect overlay.
 * inAction and status are observables registered at local fields 0 and 2, and connectionState is a
 * plain variable. Each setter ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits, gives status and connectionState to the disconnect overlay and
 * inAction to the loading overlay through setModel, then executes both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class SplashFragmentLayoutBinding extends SplashBinding  {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 inAction, 2 disconnect layout, 4 status, 8 loading layout, 16 connectionState and 32
     * rebind everything. The constructor's invalidateAll replaces the -1 with 32.
     */
    public long dirtyFlags = -1L;

    static {
        // 9 slots. Both includes sit inside the root at slot 0, with loading_layout_splash going
        // to slot 1 and layout_disconnect to slot 2; the untagged ids below fill slots 3 to 8.
        includes = new IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"loading_layout_splash", "layout_disconnect"}, new int[]{1, 2}, new int[]{co.melvidor.time.R.layout.loading_layout_splash, co.melvidor.time.R.layout.layout_disconnect});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.melvidor.time.R.id.middle_container, 3);
        viewIdMap.put(co.melvidor.time.R.id.img_season, 4);
        viewIdMap.put(co.melvidor.time.R.id.parent_logo, 5);
        viewIdMap.put(co.melvidor.time.R.id.logo, 6);
        viewIdMap.put(co.melvidor.time.R.id.text_logo, 7);
        viewIdMap.put(co.melvidor.time.R.id.img_melvidor, 8);
    }


    public SplashFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private SplashFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: bindings[8] goes to the unstored imgMelvidor parameter, and bindings[4]
        // becomes imgSeason.
        super(bindingComponent, root, 4,
                (ImageView) bindings[8],
                    (ImageView) bindings[4],
                    (AbstractDisconnectBinding) bindings[2],
                    (AbstractLoadingLayoutBinding) bindings[1],
                    (ImageView) bindings[6],
                    (RelativeLayout) bindings[3],
                    (LinearLayoutCompat) bindings[5],
                    (ImageView) bindings[7]);

        // Links both included bindings to this one as their containing binding, then clears the
        // tag of the root ConstraintLayout in slot 0.
        setContainedBinding(this.disconnectLayout);
        setContainedBinding(this.loadingLayout);
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.ConnectionState state = this.connectionState;
        androidx.databinding.ObservableBoolean inAction = this.inAction;
        androidx.databinding.ObservableBoolean status = this.status;

        // 36 is 4 (status) plus 32. Example: setConnectionState alone gives flags of 16, so 16 &
        // 48 = 16 runs the presenter branch, while 16 & 36 and 16 & 33 are both 0.
        if ((dirtyFlags & 36) != 0) {

            disconnectLayout.setVisible(status);

        }
        if ((dirtyFlags & 48) != 0) {

            disconnectLayout.setPresenter(state);
        }
        // 33 is 1 (inAction) plus 32. This overlay takes the value through setModel rather than
        // setVisible.
        if ((dirtyFlags & 33) != 0) {

            loadingLayout.setModel(inAction);
        }

        // Included bindings run on every pass, whatever bits were set.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(disconnectLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone satisfies all three masks in executeBindings.
            this.dirtyFlags = 32;
        }

        loadingLayout.invalidateAll();
        disconnectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId
    ) {
        // Local field ids 0 (inAction) and 2 (status) match their updateRegistration calls; 1 is
        // the disconnect layout and 3 the loading layout. A true return makes the library request
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInAction((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 1 :
                return onChangeDisconnectLayout((AbstractDisconnectBinding) observable, fieldId);
            case 2 :
                return onChangeStatus((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 3 :
                return onChangeLoadingLayout((AbstractLoadingLayoutBinding) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeInAction(androidx.databinding.ObservableBoolean inAction, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisconnectLayout(AbstractDisconnectBinding DisconnectLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableBoolean status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(AbstractLoadingLayoutBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setInAction(androidx.databinding.ObservableBoolean InAction) {
        // Moves the listener off any earlier observable onto this one at local field 0.
        updateRegistration(0, InAction);
        this.inAction = InAction;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }
    @Override
    public void setStatus(androidx.databinding.ObservableBoolean Status) {
        updateRegistration(2, Status);
        this.status = Status;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        super.requestRebind();
    }
    @Override
    public void setConnectionState(app.viewmodel.ConnectionState connection) {
        // Not observed, so only another call to this setter rebinds. It also notifies listeners of
        // BR id 12.
        this.connectionState = connection;
        synchronized(this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids as the setters notify them.
        if (12 == variableId) {
            // A value of another type fails the cast with ClassCastException. Ids other than 12
            // return false, so inAction and status can be set only through their own setters.
            setConnectionState((app.viewmodel.ConnectionState) variable);
            return true;
        }
        return false;
    }
}
