/*
 * Binds the home screen: the view model supplies the quote-refresh click handler and the dashboard
 * toggle, the quote supplies the author name, and the time supplies day, month and year text for
 * three calendars. Setters and observed-field callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates just the
 * views whose bits are set. The included loading layout is a child binding: it is invalidated with
 * this one, receives the dashboard toggle as its visibility, and runs its own pass at the end of
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import contract.HomeLayoutModel;

import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.quote.Author;
import co.melvidor.time.data.models.remote.quote.Data;
import co.melvidor.time.data.models.remote.quote.Quote;
import co.melvidor.time.data.models.remote.time.Gregorian;
import co.melvidor.time.data.models.remote.time.Hijri;
import co.melvidor.time.data.models.remote.time.Jalali;
import co.melvidor.time.data.models.remote.time.Time;
import co.melvidor.time.ui.custom.TimeAnalogNew;
import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeDigitalNew;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumDemiTextView;
import co.melvidor.time.ui.custom.TimeNumRegularTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds the home screen to a HomeLayoutModel, a Quote and a Time. The mDirtyFlags bits are 0x1
 * dashboard toggle, 0x2 loading layout, 0x4 viewModel, 0x8 quote, 0x10 time and 0x20 full rebind.
 */
public class HomeFragmentLayoutBinding extends HomeBinding {
    /**
     * Slot 0, the root, includes loading_layout, whose binding lands in slot 15 of the 38-entry
     * array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(
                0
                , new String[] { "loading_layout" }
                , new int[] { 15 }
                , new int[] { R.layout.loading_layout });
        // Maps the ids of views found by id to array slots 16 to 37, which the constructor casts
        // and hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_layout, 16);
        sViewsWithIds.put(R.id.analog, 17);
        sViewsWithIds.put(R.id.digital, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.quotation_container, 20);
        sViewsWithIds.put(R.id.img_quotation, 21);
        sViewsWithIds.put(R.id.txt_quotation, 22);
        sViewsWithIds.put(R.id.btn_more, 23);
        sViewsWithIds.put(R.id.progress_quotation, 24);
        sViewsWithIds.put(R.id.container_calender, 25);
        sViewsWithIds.put(R.id.parent_hijri, 26);
        sViewsWithIds.put(R.id.label_hijri, 27);
        sViewsWithIds.put(R.id.inner_hijri, 28);
        sViewsWithIds.put(R.id.linear_hijri, 29);
        sViewsWithIds.put(R.id.parent_gregorian, 30);
        sViewsWithIds.put(R.id.label_gregorian, 31);
        sViewsWithIds.put(R.id.inner_gregorian, 32);
        sViewsWithIds.put(R.id.linear_gregorian, 33);
        sViewsWithIds.put(R.id.parent_solar, 34);
        sViewsWithIds.put(R.id.label_solar, 35);
        sViewsWithIds.put(R.id.inner_solar, 36);
        sViewsWithIds.put(R.id.linear_solar, 37);
    }
    /**
     * Text views held only by this class; executeBindings fills them from the time data.
     */
    public final TimeMediumTextView mboundView10;
    public final TimeNumDemiTextView mboundView11;
    public final TimeMediumTextView mboundView12;
    public final TimeMediumTextView mboundView14;
    public final TimeNumDemiTextView mboundView3;
    public final TimeMediumTextView mboundView4;
    public final TimeMediumTextView mboundView6;
    public final TimeDemiTextView mboundView7;
    public final TimeMediumTextView mboundView8;
    /**
     * Created on first need and then reused; its value is repointed at the current view model on
     * each pass that runs the view-model branch.
     */
    public OnClickListenerImpl mClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-rebind
     * bit. Every read and write of it sits inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 38-slot array of views plus the
        // included binding, indexed as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private HomeFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared because onFieldChange handles ids 0 and 1. Each cast must
        // match the object at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 2
                , (TimeAnalogNew) bindings[17]
                , (ImageView) bindings[23]
                , (ImageView) bindings[2]
                , (CollapsingToolbarLayout) bindings[16]
                , (ConstraintLayout) bindings[25]
                , (TimeDigitalNew) bindings[18]
                , (ImageView) bindings[21]
                , (AbstractLoadingBinding) bindings[15]
                , (ConstraintLayout) bindings[32]
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[36]
                , (TimeRegularTextView) bindings[31]
                , (TimeRegularTextView) bindings[27]
                , (TimeRegularTextView) bindings[35]
                , (LinearLayoutCompat) bindings[33]
                , (LinearLayoutCompat) bindings[29]
                , (LinearLayoutCompat) bindings[37]
                , (ConstraintLayout) bindings[30]
                , (ConstraintLayout) bindings[26]
                , (ConstraintLayout) bindings[34]
                , (ProgressBar) bindings[24]
                , (ConstraintLayout) bindings[20]
                , (NestedScrollView) bindings[19]
                , (TimeRegularTextView) bindings[9]
                , (TimeNumRegularTextView) bindings[5]
                , (TimeRegularTextView) bindings[22]
                , (TimeRegularTextView) bindings[1]
                , (TimeNumRegularTextView) bindings[13]
                );
        this.imgAction.setTag(null);
        // Links the loading layout's binding to this one, so a rebind request from the child is
        // passed on through this binding.
        setContainedBinding(this.loadingLayout);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView10 = (TimeMediumTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TimeNumDemiTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TimeMediumTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TimeMediumTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (TimeNumDemiTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TimeMediumTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TimeMediumTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TimeDemiTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TimeMediumTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtGregorianYear.setTag(null);
        this.txtHijriYear.setTag(null);
        this.txtAuthor.setTag(null);
        this.txtJalaliYear.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view and the child is invalidated
        // too.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so the
                // other bits add nothing until that pass clears it.
                mDirtyFlags = 0x20L;
        }
        // Keeps the child in step; without this, its container visibility and touch handling would
        // not be reapplied on a full refresh.
        loadingLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding has unprocessed bits or the child still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids as the setters notify them.
        if (8 == variableId) {
            setViewModel((HomeLayoutModel) variable);
        } else if (9 == variableId) {
            setQuote((Quote) variable);
        } else if (14 == variableId) {
            setTime((Time) variable);
        } else {
            // Unknown ids return false so the caller can tell the variable is not part of this
            // layout; a value of the wrong type for a known id throws ClassCastException.
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(HomeLayoutModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is set here; the click handler, the toggle registration and
            // the loading visibility are recomputed in the next executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change listeners on this binding that the viewModel variable changed.
        notifyPropertyChanged(8);
        // Schedules a pass instead of updating views now, so several setter calls in a row are
        // handled by one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setQuote(co.melvidor.time.data.models.remote.quote.Quote Quote) {
        this.mQuote = Quote;
        synchronized(this) {
            // Example: after setQuote alone the pending bits are 0x8, so 0x24 and 0x25 miss, 0x28
            // hits and the next pass touches only txtAuthor.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTime(co.melvidor.time.data.models.remote.time.Time Time) {
        this.mTime = Time;
        synchronized(this) {
            // A new Time refreshes all twelve calendar text views in one pass, since they share
            // the 0x10 bit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDashboardToggled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((AbstractLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDashboardToggled(ObservableBoolean ViewModelDashboardToggled, int fieldId) {
        // Only fieldId 0, the whole-object notification that ObservableBoolean.set sends, counts;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(AbstractLoadingBinding LoadingLayout, int fieldId) {
        // The same rule applies to the child binding: only a whole-object notification marks 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock: a setter that runs during this pass sets fresh bits and
        // requests another pass, so its change is not erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every branch of this pass works from the same
        // objects.
        HomeLayoutModel viewModel = mViewModel;
        Quote quote = mQuote;
        Time time = mTime;
        String quoteDataAuthorFullAuthorName = null;
        Jalali timeDataJalali = null;
        co.melvidor.time.data.models.remote.time.Data timeData = null;
        Data quoteData = null;
        Hijri timeDataHijri = null;
        Author quoteDataAuthor = null;
        Gregorian timeDataGregorian = null;
        View.OnClickListener viewModelOnQuoteRefreshAndroidViewViewOnClickListener = null;
        ObservableBoolean viewModelDashboardToggled = null;
        String timeDataHijriStringYear = null;
        String timeDataGregorianStringDay = null;
        String timeDataGregorianDayTitle = null;
        String timeDataGregorianStringYear = null;
        String timeDataJalaliStringDay = null;
        String timeDataHijriStringDay = null;
        String timeDataHijriDayTitle = null;
        String timeDataHijriMonthTitle = null;
        String timeDataGregorianMonthTitle = null;
        String timeDataJalaliMonthTitle = null;
        String timeDataJalaliStringYear = null;
        String timeDataJalaliDayTitle = null;

        // 0x24 runs when the view model changed or on a full rebind; with a null view model the
        // listener stays null.
        if ((dirtyFlags & 0x24L) != 0) {



                if (viewModel != null) {
                    // read (viewModel::onQuoteRefresh)
                    if (mClickListener == null) {
                        // One instance serves all passes; only its target changes.
                        mClickListener = new OnClickListenerImpl();
                    }
                    mClickListener.value = viewModel;
                    viewModelOnQuoteRefreshAndroidViewViewOnClickListener = mClickListener;
                }
        }
        // The toggle is read again when the viewModel changes and observed as field 0.
        if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDashboardToggled()
                    viewModelDashboardToggled = viewModel.getDashboardToggled();
                }
                // With a null view model this registers null, which stops observing any toggle
                // watched before. The loading layout then receives null, which
                // LoadingLayoutBinding turns into GONE.
                updateRegistration(0, viewModelDashboardToggled);
        }
        // Walks quote, then data, then author. Any null link leaves the author name null, and that
        // null is what txtAuthor receives.
        if ((dirtyFlags & 0x28L) != 0) {



                if (quote != null) {
                    // read quote.getData()
                    quoteData = quote.getData();
                }


                if (quoteData != null) {
                    // read quote.data.getAuthor()
                    quoteDataAuthor = quoteData.getAuthor();
                }


                if (quoteDataAuthor != null) {
                    // read quote.data.author.fullAuthorName()
                    quoteDataAuthorFullAuthorName = quoteDataAuthor.fullAuthorName();
                }
        }
        // Does the same null-tolerant walk for time. Example: if data has Gregorian and Jalali
        // values but getHijri returns null, the four Hijri views get null text while the other
        // eight still update.
        if ((dirtyFlags & 0x30L) != 0) {



                if (time != null) {
                    // read time.getData()
                    timeData = time.getData();
                }


                if (timeData != null) {
                    // read time.data.getJalali()
                    timeDataJalali = timeData.getJalali();
                    // read time.data.getGregorian()
                    timeDataGregorian = timeData.getGregorian();
                    // read time.data.getHijri()
                    timeDataHijri = timeData.getHijri();
                }


                if (timeDataJalali != null) {
                    // read time.data.jalali.getStringDay()
                    timeDataJalaliStringDay = timeDataJalali.getStringDay();
                    // read time.data.jalali.getMonth_title()
                    timeDataJalaliMonthTitle = timeDataJalali.getMonth_title();
                    // read time.data.jalali.getStringYear()
                    timeDataJalaliStringYear = timeDataJalali.getStringYear();
                    // read time.data.jalali.getDay_title()
                    timeDataJalaliDayTitle = timeDataJalali.getDay_title();
                }
                if (timeDataGregorian != null) {
                    // read time.data.gregorian.getDay_title()
                    timeDataGregorianDayTitle = timeDataGregorian.getDay_title();
                    // read time.data.gregorian.getStringDay()
                    timeDataGregorianStringDay = timeDataGregorian.getStringDay();
                    // read time.data.gregorian.getMonth_title()
                    timeDataGregorianMonthTitle = timeDataGregorian.getMonth_title();
                    // read time.data.gregorian.getStringYear()
                    timeDataGregorianStringYear = timeDataGregorian.getStringYear();
                }
                if (timeDataHijri != null) {
                    // read time.data.hijri.getStringYear()
                    timeDataHijriStringYear = timeDataHijri.getStringYear();
                    // read time.data.hijri.getStringDay()
                    timeDataHijriStringDay = timeDataHijri.getStringDay();
                    // read time.data.hijri.getDay_title()
                    timeDataHijriDayTitle = timeDataHijri.getDay_title();
                    // read time.data.hijri.getMonth_title()
                    timeDataHijriMonthTitle = timeDataHijri.getMonth_title();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Passes the toggle object itself, not its value, so the child registers it and reacts
            // to later set() calls on its own. This must run before executeBindingsOn below.
            this.loadingLayout.setVisible(viewModelDashboardToggled);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null listener clears any click handling when there is no view model.
            this.imgAction.setOnClickListener(viewModelOnQuoteRefreshAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.txtAuthor, quoteDataAuthorFullAuthorName);
        }
        // All twelve calendar views are written together, even if only one calendar changed,
        // because they share the time bit.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, timeDataGregorianDayTitle);
            TextViewBindingAdapter.setText(this.mboundView11, timeDataJalaliStringDay);
            TextViewBindingAdapter.setText(this.mboundView12, timeDataJalaliMonthTitle);
            TextViewBindingAdapter.setText(this.mboundView14, timeDataJalaliDayTitle);
            TextViewBindingAdapter.setText(this.mboundView3, timeDataHijriStringDay);
            TextViewBindingAdapter.setText(this.mboundView4, timeDataHijriMonthTitle);
            TextViewBindingAdapter.setText(this.mboundView6, timeDataHijriDayTitle);
            TextViewBindingAdapter.setText(this.mboundView7, timeDataGregorianStringDay);
            TextViewBindingAdapter.setText(this.mboundView8, timeDataGregorianMonthTitle);
            TextViewBindingAdapter.setText(this.txtGregorianYear, timeDataGregorianStringYear);
            TextViewBindingAdapter.setText(this.txtHijriYear, timeDataHijriStringYear);
            TextViewBindingAdapter.setText(this.txtJalaliYear, timeDataJalaliStringYear);
        }
        // Runs the child's pending pass in the same frame, after it has received the toggle above.
        executeBindingsOn(loadingLayout);
    }
    /**
     * Forwards clicks to value.onQuoteRefresh. It is installed only after value has been assigned.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model whose onQuoteRefresh receives the clicked view.
         */
        public HomeLayoutModel value;
        @Override
        public void onClick(View arg0) {
                value.onQuoteRefresh(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): observable field 0
        flag 1 (0x2L): loadingLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): quote
        flag 4 (0x10L): time
        flag 5 (0x20L): null
    flag mapping end*/
}
