/*
 * Binds the settings screen, which includes a loading overlay and a disconnect overlay. Setters
 * for inAction, status, state and settings each OR one bit into dirtyFlags and request a rebind.
 * The two observables are also registered, so their own changes reach onFieldChange and set the
 * same bits. executeBindings snapshots and clears the bits, then forwards inAction to the loading
 * overlay and status and state to the disconnect overlay. It also points the parent location
 * view's click at a reused listener that calls the view model, and executes both included bindings
 * in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

public class SettingFragmentNewBinding extends SettingsBaseBinding  {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    /**
     * Cached listener, created on the first pass that has a non-null settings and reused
     * afterwards.
     */
    public ActionClickListener clickListener;
    /**
     * Bits: 1 inAction, 2 disconnect layout, 4 loading layout, 8 status, 16 state, 32 settings and
     * 64 rebind everything. The constructor's invalidateAll replaces the -1 with 64.
     */
    public long dirtyFlags = -1L;

    /**
     * Forwards clicks to the view model's onProvinceClick. executeBindings fills viewModel before
     * the listener is attached.
     */
    public static class ActionClickListener implements View.OnClickListener{
        public viewmodel.ActionsViewModel viewModel;

        @Override
        public void onClick(View view){
            this.viewModel.onProvinceClick(view);
        }
    }

    static {
        // 34 slots. Both includes sit inside the root at slot 0, with loading_layout's binding
        // going to slot 2 and layout_disconnect's to slot 3.
        includes = new IncludedLayouts(34);
        includes.setIncludes(0, new String[]{"loading_layout", "layout_disconnect"}, new int[]{2, 3}, new int[]{co.melvidor.time.R.layout.loading_layout, co.melvidor.time.R.layout.layout_disconnect});
        // Layout ids without binding tags are mapped to slots 4 through 33.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.melvidor.time.R.id.parent_theme, 4);
        viewIdMap.put(co.melvidor.time.R.id.label_theme, 5);
        viewIdMap.put(co.melvidor.time.R.id.current_theme, 6);
        viewIdMap.put(co.melvidor.time.R.id.arrow_theme, 7);
        viewIdMap.put(co.melvidor.time.R.id.container_theme, 8);
        viewIdMap.put(co.melvidor.time.R.id.rg_theme, 9);
        viewIdMap.put(co.melvidor.time.R.id.rb_default, 10);
        viewIdMap.put(co.melvidor.time.R.id.rb_blue, 11);
        viewIdMap.put(co.melvidor.time.R.id.rb_green, 12);
        viewIdMap.put(co.melvidor.time.R.id.rb_purple, 13);
        viewIdMap.put(co.melvidor.time.R.id.rb_orange, 14);
        viewIdMap.put(co.melvidor.time.R.id.rb_dark, 15);
        viewIdMap.put(co.melvidor.time.R.id.divider_theme, 16);
        viewIdMap.put(co.melvidor.time.R.id.parent_notification, 17);
        viewIdMap.put(co.melvidor.time.R.id.label_notification, 18);
        viewIdMap.put(co.melvidor.time.R.id.description_notification, 19);
        viewIdMap.put(co.melvidor.time.R.id.sw_notification, 20);
        viewIdMap.put(co.melvidor.time.R.id.divider_notification, 21);
        viewIdMap.put(co.melvidor.time.R.id.parent_clock_digital, 22);
        viewIdMap.put(co.melvidor.time.R.id.label_digital_show, 23);
        viewIdMap.put(co.melvidor.time.R.id.description_digital_show, 24);
        viewIdMap.put(co.melvidor.time.R.id.sw_digital_show, 25);
        viewIdMap.put(co.melvidor.time.R.id.sub_parent_clock_digital, 26);
        viewIdMap.put(co.melvidor.time.R.id.label_digital_24, 27);
        viewIdMap.put(co.melvidor.time.R.id.sw_digital_24, 28);
        viewIdMap.put(co.melvidor.time.R.id.divider_digital_24, 29);
        viewIdMap.put(co.melvidor.time.R.id.label_location, 30);
        viewIdMap.put(co.melvidor.time.R.id.pro_location, 31);
        viewIdMap.put(co.melvidor.time.R.id.city_location, 32);
        viewIdMap.put(co.melvidor.time.R.id.divider_location, 33);
    }


    public SettingFragmentNewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewIdMap));
    }

    private SettingFragmentNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: each cast must match the base constructor's parameter order. The 4 is the
        // local-field count covering ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4,
                (ImageView) bindings[7],
                (TimeRegularTextView) bindings[32],
                (ConstraintLayout) bindings[8],
                (TimeMediumTextView) bindings[6],
                (TimeRegularTextView) bindings[24],
                (TimeRegularTextView) bindings[19],
                (View) bindings[29],
                (View) bindings[33],
                (View) bindings[21],
                (View) bindings[16],
                (AbstractDisconnectBinding) bindings[3],
                (AbstractLoadingBinding) bindings[2],
                (TimeNumMediumTextView) bindings[27],
                (TimeMediumTextView) bindings[23],
                (TimeMediumTextView) bindings[30],
                (TimeMediumTextView) bindings[18],
                (TimeMediumTextView) bindings[5],
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[4],
                (TimeMediumTextView) bindings[31],
                (RadioButton) bindings[11],
                (RadioButton) bindings[15],
                (RadioButton) bindings[10],
                (RadioButton) bindings[12],
                (RadioButton) bindings[14],
                (RadioButton) bindings[13],
                (RadioGroup) bindings[9],
                (ConstraintLayout) bindings[26],
                (SwitchCompat) bindings[28],
                (SwitchCompat) bindings[25],
                (SwitchCompat) bindings[20]);

        // Links both included bindings to this one as their containing binding.
        setContainedBinding(this.disconnectLayout);
        setContainedBinding(this.loadingLayout);
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        // parentLocation is the view whose click listener executeBindings sets, so its binding tag
        // is cleared here.
        this.parentLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock, so bits raised during the pass schedule another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.ConnectionState state = this.state;
        viewmodel.ActionsViewModel settings = this.settings;
        androidx.databinding.ObservableBoolean inAction = this.inAction;
        androidx.databinding.ObservableBoolean status = this.status;
        ActionClickListener listener = null;

        // 96 is 32 (settings) plus 64 (all). With a null settings no listener is fetched, so the
        // branch further down sets a null click listener on parentLocation.
        if ((dirtyFlags & 96) != 0 && settings != null) {
            // one listener instance is reused across rebinds
            listener = this.clickListener;
            if (listener == null) {
                listener = new ActionClickListener();
                this.clickListener = listener;
            }
            // Updating the cached listener's model lets the already attached listener use the new
            // settings without creating a new object.
            listener.viewModel = settings;
        }
        // 72 is 8 (status) plus 64. Example: setStatus alone leaves the flags at 8, so 8 & 72 = 8
        // runs this branch, while 8 & 80, 8 & 65 and 8 & 96 are all 0.
        if ((dirtyFlags & 72) != 0) {

            disconnectLayout.setVisible(status);
        }
        // 80 is 16 (state) plus 64.
        if ((dirtyFlags & 80) != 0) {

            disconnectLayout.setPresenter(state);
        }
        // 65 is 1 (inAction) plus 64.
        if ((dirtyFlags & 65) != 0) {

            loadingLayout.setVisible(inAction);
        }
        if ((dirtyFlags & 96) != 0) {

            this.parentLocation.setOnClickListener(listener);
        }

        // Both included bindings run on every pass, whatever bits were set, after their inputs
        // were handed over above.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(disconnectLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 satisfies every mask in executeBindings, so earlier bits are not
            // needed.
            this.dirtyFlags = 64;
        }

        loadingLayout.invalidateAll();
        disconnectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either included binding has work pending.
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
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so values arrive only through the typed setters.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Local field ids 0 (inAction) and 3 (status) match their updateRegistration calls; 1 and
        // 2 are the disconnect and loading layouts. A true return makes the library request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInAction((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDisconnectLayout( (AbstractDisconnectBinding) object, fieldId);
            case 2 :
                return onChangeLoadingLayout( (AbstractLoadingBinding) object, fieldId);
            case 3 :
                return onChangeStatus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInAction(androidx.databinding.ObservableBoolean inAction, int fieldId) {
        // Only fieldId 0, the whole-object change, counts.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisconnectLayout(AbstractDisconnectBinding disconnectLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(AbstractLoadingBinding loadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableBoolean status, int fieldId) {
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
        // Registering at local field 0 moves the listener off any previous observable, so later
        // changes inside the new one come through onFieldChange.
        updateRegistration(0, InAction);
        this.inAction = InAction;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }
    @Override
    public void setStatus(androidx.databinding.ObservableBoolean Status) {
        // Registered at local field 3, matching case 3 in onFieldChange.
        updateRegistration(3, Status);
        this.status = Status;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        super.requestRebind();
    }
    @Override
    public void setSettings(viewmodel.ActionsViewModel Settings) {
        // settings and state are not observed, so only calling these setters again triggers a
        // rebind.
        this.settings = Settings;
        synchronized(this) {
            dirtyFlags |= 32;
        }
        // Notifies listeners of BR id 13.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setState(app.viewmodel.ConnectionState State) {
        this.state = State;
        synchronized(this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
