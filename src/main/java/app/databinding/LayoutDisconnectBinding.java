/*
 * Binds the disconnect screen: a ConnectionState presenter supplies the retry button's click
 * handler, and an observed ObservableBoolean sets the container to VISIBLE or GONE. Setters and
 * observed changes set bits in mDirtyFlags (0x1 visible, 0x2 presenter, 0x4 full rebind) and
 * request a rebind. executeBindings takes and clears those bits and applies only the matching
 * updates, marking the container as consuming touches on full rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.viewmodel.ConnectionState;

import co.melvidor.time.R;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

public class LayoutDisconnectBinding extends AbstractDisconnectBinding {

    /**
     * Slots 2 to 4 are found by id; the constructor reads slots 0 and 1 as container and button
     * alongside these.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_disconnect, 2);
        sViewsWithIds.put(R.id.title_disconnect, 3);
        sViewsWithIds.put(R.id.description_disconnect, 4);
    }

    public OnClickListenerImpl mClickListener;

    public LayoutDisconnectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutDisconnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the visible ObservableBoolean, registered as id 0.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[1]
                , (TimeRegularTextView) bindings[4]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TimeMediumTextView) bindings[3]
        );

        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in both the 0x5 and 0x6 masks, so a full rebind recomputes
            // visibility, the listener and touch consumption.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids as the setters notify them.
        if (4 == variableId) {
            setVisible((ObservableBoolean) variable);
        } else if (6 == variableId) {
            setPresenter((ConnectionState) variable);
        } else {
            // Other ids return false to signal that the variable is not in this layout.
            return false;
        }
        return true;
    }

    @Override
    public void setVisible(ObservableBoolean visible) {
        // Moves observation to the new object and drops the old one, so later set() calls on it
        // reach onFieldChange; null just stops observing.
        updateRegistration(0, visible);
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ConnectionState presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // Only the whole-object notification from ObservableBoolean.set marks visibility dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl presenterOnRetryClick = null;
        ObservableBoolean visible = this.visible;
        int visibleAndroidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE = 0;
        boolean visibleGet = false;
        ConnectionState presenter = this.presenter;

        // Example: visible.get() true gives View.VISIBLE; false, or a null visible, gives
        // View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {


            if (visible != null) {
                // read visible.get()
                visibleGet = visible.get();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (visibleGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read visible.get() ? View.VISIBLE : View.GONE
            visibleAndroidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE = (visibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // The listener is created once and retargeted; with a null presenter it stays null and
            // the button loses its click handler.
            if (presenter != null) {
                // read (presenter::onRetryClick)
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                mClickListener.value = presenter;
                presenterOnRetryClick = mClickListener;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(presenterOnRetryClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setVisibility(visibleAndroidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind (constructor or invalidateAll) applies this, so it is not
            // repeated on ordinary updates.
            app.ui.TouchUtils.setTouchConsumed(this.container, true);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public ConnectionState value;

        @Override
        public void onClick(View arg0) {
            // Forwards the click to whichever presenter the last presenter pass assigned.
            value.onRetryClick(arg0);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
