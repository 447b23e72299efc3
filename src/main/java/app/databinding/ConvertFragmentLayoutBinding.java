/*
 * Binds the convert screen. The public constructor asks mapBindings to walk the inflated view tree
 * into a 46-slot array, and the private constructor casts those slots by position into the base
 * class's view fields. Calling setTime or setInAction records a bit in dirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits, copies the Jalali, Gregorian and
 * Hijri strings of time into their text views, and hands inAction to the included loading layout.
 * Changes from a registered inAction observable arrive through onFieldChange and set the same bit
 * as setInAction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.melvidor.time.data.models.remote.time.Data;
import co.melvidor.time.data.models.remote.time.Gregorian;
import co.melvidor.time.data.models.remote.time.Hijri;
import co.melvidor.time.data.models.remote.time.Jalali;
import co.melvidor.time.data.models.remote.time.Time;
import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumDemiTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;
import co.melvidor.time.ui.custom.TimeNumRegularTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

public class ConvertFragmentLayoutBinding extends ConvertHeaderBinding  {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Bit layout: 1 is inAction, 2 is the loading layout, 4 is time and 8 means rebind everything.
     * The -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // 46 is the total slot count. It must equal the size passed to mapBindings and cover the
        // highest slot used, 45.
        includes = new IncludedLayouts(46);
        // The loading_layout include sits inside the view in slot 1, and its child binding is
        // stored in slot 15.
        includes.setIncludes(1, new String[]{"loading_layout"}, new int[]{15}, new int[]{co.melvidor.time.R.layout.loading_layout});
        // Maps layout ids that carry no binding tag to slots 16 through 45, so mapBindings can
        // still place those views in the array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.melvidor.time.R.id.parent_convert, 16);
        viewIdMap.put(co.melvidor.time.R.id.label_convert, 17);
        viewIdMap.put(co.melvidor.time.R.id.type_convert, 18);
        viewIdMap.put(co.melvidor.time.R.id.parent_date, 19);
        viewIdMap.put(co.melvidor.time.R.id.label_date, 20);
        viewIdMap.put(co.melvidor.time.R.id.date, 21);
        viewIdMap.put(co.melvidor.time.R.id.img_date, 22);
        viewIdMap.put(co.melvidor.time.R.id.img_arrow, 23);
        viewIdMap.put(co.melvidor.time.R.id.container_calender, 24);
        viewIdMap.put(co.melvidor.time.R.id.parent_hijri, 25);
        viewIdMap.put(co.melvidor.time.R.id.label_hijri, 26);
        viewIdMap.put(co.melvidor.time.R.id.inner_hijri, 27);
        viewIdMap.put(co.melvidor.time.R.id.linear_hijri, 28);
        viewIdMap.put(co.melvidor.time.R.id.parent_gregorian, 29);
        viewIdMap.put(co.melvidor.time.R.id.label_gregorian, 30);
        viewIdMap.put(co.melvidor.time.R.id.inner_gregorian, 31);
        viewIdMap.put(co.melvidor.time.R.id.linear_gregorian, 32);
        viewIdMap.put(co.melvidor.time.R.id.parent_solar, 33);
        viewIdMap.put(co.melvidor.time.R.id.label_solar, 34);
        viewIdMap.put(co.melvidor.time.R.id.inner_solar, 35);
        viewIdMap.put(co.melvidor.time.R.id.linear_solar, 36);
        viewIdMap.put(co.melvidor.time.R.id.parent_constellation, 37);
        viewIdMap.put(co.melvidor.time.R.id.inner_constellation, 38);
        viewIdMap.put(co.melvidor.time.R.id.label_constellation, 39);
        viewIdMap.put(co.melvidor.time.R.id.img_constellation, 40);
        viewIdMap.put(co.melvidor.time.R.id.parent_intervals, 41);
        viewIdMap.put(co.melvidor.time.R.id.inner_intervals, 42);
        viewIdMap.put(co.melvidor.time.R.id.label_intervals, 43);
        viewIdMap.put(co.melvidor.time.R.id.intervals, 44);
        viewIdMap.put(co.melvidor.time.R.id.dummyy, 45);
    }


    public ConvertFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Slot numbers come from the includes table, viewIdMap and the layout's own binding tags.
        // The same 46 appears in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, includes, viewIdMap));
    }

    private ConvertFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast slot must line up with the matching
        // ConvertHeaderBinding parameter. A swapped slot either throws ClassCastException or
        // silently binds the wrong view. The 2 is the local-field count covering ids 0 (inAction)
        // and 1 (loading layout) in onFieldChange.
        super(bindingComponent, root, 2,
                (TimeNumDemiTextView) bindings[14],
                (ConstraintLayout) bindings[24],
                (TimeNumMediumTextView) bindings[21],
                (View) bindings[45],
                (TimeDemiTextView) bindings[6],
                (TimeMediumTextView) bindings[9],
                (TimeMediumTextView) bindings[7],
                (TimeRegularTextView) bindings[8],
                (TimeNumDemiTextView) bindings[2],
                (TimeMediumTextView) bindings[5],
                (TimeNumMediumTextView) bindings[3],
                (TimeNumRegularTextView) bindings[4],
                (ImageView) bindings[23],
                (ImageView) bindings[40],
                (ImageView) bindings[22],
                (AbstractLoadingBinding) bindings[15],
                (ConstraintLayout) bindings[38],
                (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[27],
                (ConstraintLayout) bindings[42],
                (ConstraintLayout) bindings[35],
                (TimeNumDemiTextView) bindings[44],
                (TimeNumDemiTextView) bindings[10],
                (TimeMediumTextView) bindings[13],
                (TimeNumMediumTextView) bindings[11],
                (TimeNumRegularTextView) bindings[12],
                (TimeRegularTextView) bindings[39],
                (TimeRegularTextView) bindings[17],
                (TimeRegularTextView) bindings[20],
                (TimeRegularTextView) bindings[30],
                (TimeRegularTextView) bindings[26],
                (TimeRegularTextView) bindings[43],
                (TimeRegularTextView) bindings[34],
                (LinearLayoutCompat) bindings[32],
                (LinearLayoutCompat) bindings[28],
                (LinearLayoutCompat) bindings[36],
                (ConstraintLayout) bindings[37],
                (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[29],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[41],
                (ConstraintLayout) bindings[33],
                (Spinner) bindings[18]);

        // Clears the binding tags that mapBindings used to locate these views, now that typed
        // references are held.
        this.txtAstrologicalSign.setTag(null);
        this.txtGregorianDay.setTag(null);
        this.txtGregorianDayTitle.setTag(null);
        this.txtGregorianMonthTitle.setTag(null);
        this.txtGregorianYear.setTag(null);
        this.txtHijriDay.setTag(null);
        this.txtHijriDayTitle.setTag(null);
        this.txtHijriMonthTitle.setTag(null);
        this.txtHijriYear.setTag(null);
        // Links the included loading binding to this one as its containing binding.
        this.setContainedBinding(this.loadingLayout);
        this.txtJalaliDay.setTag(null);
        this.txtJalaliDayTitle.setTag(null);
        this.txtJalaliMonthTitle.setTag(null);
        this.txtJalaliYear.setTag(null);
        // Slot 0 holds the NestedScrollView and slot 1 the ConstraintLayout that hosts the
        // include. Both only need their tags cleared.
        NestedScrollView scrollview = (NestedScrollView) bindings[0];
        scrollview.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs while views are being
        // written marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies let the whole pass work on the values current at its start, even if a
        // setter replaces a field meanwhile.
        Time time = this.time;
        androidx.databinding.ObservableBoolean inAction = this.inAction;
        String astrologicalSign = null;
        String jalaliStringDay = null;
        String jalaliMonthTitle = null;
        String jalaliStringYear = null;
        String jalaliDayTitle = null;
        String gregorianDayTitle = null;
        String gregorianStringDay = null;
        String gregorianMonthTitle = null;
        String gregorianStringYear = null;
        String hijriStringYear = null;
        String hijriStringDay = null;
        String hijriDayTitle = null;
        String hijriMonthTitle = null;

        // 0xc is 4 (time) plus 8 (all). Example: after setTime alone the flags are 4, so 4 & 0xc =
        // 4 and the strings are rebuilt, while 4 & 9 = 0 leaves the loading layout alone.
        if ((dirtyFlags & 0xcL) != 0) {
            Data data = null;
            // Each link of the chain is null-checked. A null time, data or calendar part leaves
            // its strings null, and the adapter then shows those views empty.
            if (time != null) {
                data = time.getData();
            }

            Jalali jalali = null;
            Gregorian gregorian = null;
            Hijri hijri = null;
            if (data != null) {
                jalali = data.getJalali();
                astrologicalSign = data.getAstrological_sign();
                gregorian = data.getGregorian();
                hijri = data.getHijri();
            }
            if (jalali != null) {
                jalaliStringDay = jalali.getStringDay();
                jalaliMonthTitle = jalali.getMonth_title();
                jalaliStringYear = jalali.getStringYear();
                jalaliDayTitle = jalali.getDay_title();
            }
            if (gregorian != null) {
                gregorianDayTitle = gregorian.getDay_title();
                gregorianStringDay = gregorian.getStringDay();
                gregorianMonthTitle = gregorian.getMonth_title();
                gregorianStringYear = gregorian.getStringYear();
            }
            if (hijri != null) {
                hijriStringYear = hijri.getStringYear();
                hijriStringDay = hijri.getStringDay();
                hijriDayTitle = hijri.getDay_title();
                hijriMonthTitle = hijri.getMonth_title();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The sign goes to txtAstrologicalSign. Gregorian fields go to txtGregorianDay through
            // txtGregorianYear, hijri to txtHijriDay through txtHijriYear, and jalali to
            // txtJalaliDay through txtJalaliYear. The intervals and date views are never
            // written here.
            TextViewBindingAdapter.setText(txtAstrologicalSign, astrologicalSign);
            TextViewBindingAdapter.setText(txtGregorianDay, gregorianStringDay);
            TextViewBindingAdapter.setText(txtGregorianDayTitle, gregorianDayTitle);
            TextViewBindingAdapter.setText(txtGregorianMonthTitle, gregorianMonthTitle);
            TextViewBindingAdapter.setText(txtGregorianYear, gregorianStringYear);
            TextViewBindingAdapter.setText(txtHijriDay, hijriStringDay);
            TextViewBindingAdapter.setText(txtHijriDayTitle, hijriDayTitle);
            TextViewBindingAdapter.setText(txtHijriMonthTitle, hijriMonthTitle);
            TextViewBindingAdapter.setText(txtHijriYear, hijriStringYear);
            TextViewBindingAdapter.setText(txtJalaliDay, jalaliStringDay);
            TextViewBindingAdapter.setText(txtJalaliDayTitle, jalaliDayTitle);
            TextViewBindingAdapter.setText(txtJalaliMonthTitle, jalaliMonthTitle);
            TextViewBindingAdapter.setText(txtJalaliYear, jalaliStringYear);
        }
        // 9 is 1 (inAction) plus 8 (all). A change inside the inAction observable sets bit 1 and
        // reaches only this branch.
        if ((dirtyFlags & 9L) != 0) {
            loadingLayout.setVisible(inAction);
        }

        // Runs after setVisible so the child binds in this same pass.
        executeBindingsOn(loadingLayout);

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId
    ) {
        // localFieldId is the slot given to updateRegistration, and 0 is inAction as setInAction
        // registers it. A true result makes the library request a rebind; unknown ids return false
        // and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInAction((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 1 :
                return onChangeLoadingLayout((AbstractLoadingBinding) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeInAction(androidx.databinding.ObservableBoolean inAction, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableBoolean reports, marks inAction
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(AbstractLoadingBinding loadingLayout, int fieldId) {
        // Bit 2 keeps hasPendingBindings true until the next executeBindings clears it.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setInAction(androidx.databinding.ObservableBoolean InAction) {
        // Moves the change listener off any previous observable onto this one at local field 0, so
        // later changes inside it reach onFieldChange.
        updateRegistration(0, InAction);
        this.inAction = InAction;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }
    @Override
    public void setTime(Time Time) {
        // Time gets no registration, so this binding does not listen for changes inside it; only
        // calling setTime again rebinds.
        this.time = Time;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        // Tells property listeners that BR id 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 8 alone satisfies both masks in executeBindings, so any
            // earlier bits add nothing.
            this.dirtyFlags = 8;
        }
        // Also dirties the included loading binding so that it redraws fully on the same pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables can be supplied only through setTime and
        // setInAction.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or its included loading binding does. For
        // example, flags of 0 with the child dirty still return true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (loadingLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

}
