/*
 * Binds a loading overlay whose root is shown or hidden from one ObservableBoolean. setModel
 * registers the flag, so changes to its value set bit 0x1 and request a rebind. executeBindings
 * then reads the flag and sets the root VISIBLE when it is true, or GONE when it is false or no
 * model is set. Bit 0x2 marks a full rebind, which also calls TouchUtils.setTouchConsumed on the
 * root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import co.melvidor.time.R;

import app.ui.TouchUtils;

public class LoadingLayoutSplashBinding extends AbstractLoadingLayoutBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The progress bar has no expression and sits at index 1; index 0 is the root, which gives
        // mapBindings a count of 2.
        viewIdMap.put(R.id.progressBar, 1);
    }

    // Bit flags of pending changes, one bit per observed field or variable
    public long mDirtyFlags = -1L;

    public LoadingLayoutSplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private LoadingLayoutSplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the model registered at id 0.
        super(bindingComponent, root, 1, (ProgressBar) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit, tested by both masks in executeBindings.
            mDirtyFlags = 2;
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
    public void setModel(ObservableBoolean Model) {
        // Local id 0 must match the single case in onFieldChange; once registered, changes to the
        // flag's value mark bit 0x1.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Id 5 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change that arrives during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean Model = mModel;
        boolean modelValue = false;
        int modelVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelValue false, so the root ends up GONE.
                if (Model != null) {
                    modelValue = Model.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: a model holding true gives View.VISIBLE; setting it to false later
                // fires bit 0x1, which passes the 0x3 mask and gives View.GONE.
                modelVisibleGone = ((modelValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(modelVisibleGone);
        }
        // Only a full rebind, after construction or invalidateAll, reaches this step; a model
        // change on its own does not repeat the call.
        if ((dirtyFlags & 0x2L) != 0) {

            TouchUtils.setTouchConsumed(this.rootLayout, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids as the setters notify them.
        if (5 == variableId) {
            // The cast throws ClassCastException if the value is not an ObservableBoolean.
            setModel((ObservableBoolean) variable);
            return true;
        }
        return false;
    }
}
