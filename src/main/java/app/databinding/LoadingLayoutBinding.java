/*
 * Binds the loading overlay: an observed ObservableBoolean sets the container to VISIBLE or GONE,
 * and a full rebind marks the container as consuming touches. The setter and change callbacks set
 * bits in mDirtyFlags (0x1 visible, 0x2 full rebind) and request a rebind. executeBindings takes
 * and clears those bits and applies the matching updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import co.melvidor.time.R;

public class LoadingLayoutBinding extends AbstractLoadingBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id, in slot 1; slot 0 is the container.
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    public LoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LoadingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the visible ObservableBoolean at id 0.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[1]
                , (ConstraintLayout) bindings[0]
        );

        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits inside the 0x3 visibility mask and is the touch step's only trigger.
            mDirtyFlags = 0x2l;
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
        // BR id as the setter notifies it.
        if (5 == variableId) {
            setVisible((ObservableBoolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVisible(ObservableBoolean visible) {
        // Switches observation to the new object. When HomeFragmentLayoutBinding hands over the
        // dashboard toggle, that toggle's set() calls update this overlay directly.
        updateRegistration(0, visible);
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(5);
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
        // Only the whole-object notification from set() marks 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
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
        ObservableBoolean visible = this.visible;
        int visibleAndroidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE = 0;
        boolean visibleGet = false;

        // Example: visible.get() true gives View.VISIBLE, false gives View.GONE, and a null
        // visible also gives GONE.
        if ((dirtyFlags & 0x3l) != 0) {


            if (visible != null) {
                // read visible.get()
                visibleGet = visible.get();
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (visibleGet) {
                    dirtyFlags |= 0x8l;
                } else {
                    dirtyFlags |= 0x4l;
                }
            }


            // read visible.get() ? View.VISIBLE : View.GONE
            visibleAndroidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE = (visibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3l) != 0) {
            this.container.setVisibility(visibleAndroidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2l) != 0) {
            // Applied on the first pass and after invalidateAll only.
            app.ui.TouchUtils.setTouchConsumed(this.container, true);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
