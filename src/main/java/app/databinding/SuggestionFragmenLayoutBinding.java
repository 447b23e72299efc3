/*
 * Binds the suggestion fragment layout to WebViewBinding, with layout_disconnect_suggestion as a
 * nested binding. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings() then takes and clears the bits, pushes only the changed values into the
 * include and runs the include's own bindings. invalidateAll() marks this binding and the include
 * fully dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.R;

public class SuggestionFragmenLayoutBinding extends WebViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all; the view in slot 0 declares one include,
        // layout_disconnect_suggestion, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_disconnect_suggestion"}, new int[] {1}, new int[] {co.melvidor.time.R.layout.layout_disconnect_suggestion});
        // Slots 2 and 3 hold the WebView and ProgressBar, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestion, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public SuggestionFragmenLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public long mDirtyFlags = -1L;
    private SuggestionFragmenLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the include the only observed field. It is reported to
        // onFieldChange() as local field 0.
        super(bindingComponent, root, 1, (AbstractDisconnectBooleanBinding) bindings[1],
                (android.widget.ProgressBar) bindings[3]
                , (android.webkit.WebView) bindings[2]
                );
        if (this.suggestionInclude != null) {
            this.setContainedBinding(suggestionInclude);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets its bit afresh and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSuggestion = mShowSuggestion;
        app.viewmodel.ConnectionState viewModel = mViewModel;
        // Dirty bits: 0x1 include, 0x2 showSuggestion, 0x4 viewModel, 0x8 everything
        long viewModelDirtyFlags = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0xaL) != 0) {
            this.suggestionInclude.setVisible(showSuggestion);
        }
        if (viewModelDirtyFlags != 0) {
            this.suggestionInclude.setPresenter(viewModel);
        }
        // This runs on every pass regardless of the flags, so the include's own pending changes
        // are bound too.
        executeBindingsOn(suggestionInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (suggestionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        suggestionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestionInclude((AbstractDisconnectBooleanBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestionInclude(AbstractDisconnectBooleanBinding SuggestionInclude, int fieldId) {
        // Only field id 0 of the include marks bit 0x1. Returning true makes the base class
        // request a rebind, and since neither check in executeBindings() tests 0x1, that pass only
        // reaches executeBindingsOn().
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShowSuggestion(Boolean showSuggestion) {
        this.mShowSuggestion = showSuggestion;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setViewModel(app.viewmodel.ConnectionState viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids as the setters notify them: 3 showSuggestion, 12 viewModel.
        if (3 == variableId) {
            setShowSuggestion((Boolean) variable);
        } else if (12 == variableId) {
            setViewModel((app.viewmodel.ConnectionState) variable);
        } else {
            return false;
        }
        return true;
    }
}
