/*
 * Calendar screen with month and year step buttons and a bottom-sheet month-and-year picker,
 * backed by a MainViewModel kept in the host activity's ViewModelStore. onCreateView inflates the
 * main layout and wires its buttons to CalendarClickListener; onViewCreated then builds the picker
 * sheet, seeds both pickers from the stored today_jalali date, wires the pickers, reloads the date
 * in the view model and observes calenderResult. onRetryClick refetches only while connected.
 * onDestroyView releases both bindings and dismisses the sheet, so the sheet built in
 * onViewCreated must exist by then.
 */
package co.melvidor.time.ui.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.bridge.BackKeyListener;
import app.ui.bridge.CalendarClickListener;
import app.ui.bridge.CalenderFragmentBase;
import app.ui.bridge.PickerValueListener;
import app.ui.bridge.PickerValueResolver;

import co.melvidor.time.viewmodels.MainViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.CalendarBaseBinding;
import app.databinding.DatePickerBaseBinding;

import java.util.List;

import app.viewmodel.ConnectionState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import co.melvidor.time.ui.StateObserver;

import kotlin.jvm.internal.Intrinsics;

import app.ui.SystemHelpers;

import prefs.AppPreferences;

import utils.NetworkHelper;

public final class CalenderFragment extends CalenderFragmentBase implements ConnectionState {

    /**
     * Main layout binding, valid from onCreateView until onDestroyView.
     */
    public CalendarBaseBinding binding;
    /**
     * Binding of the date sheet, inflated in onViewCreated and released in onDestroyView;
     * setupPickersToToday reads both pickers through it.
     */
    public DatePickerBaseBinding pickerBinding;
    /**
     * Built in onViewCreated; the checks before each use throw if it never was.
     */
    public BottomSheetDialog bottomSheet;
    /**
     * Year and month parsed by setupPickersToToday from the stored date; the month is kept as
     * stored, not lowered to the picker's zero-based index.
     */
    public int currentMonth;
    public int currentYear;

    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new CalenderFragmentViewModelStoreSupplier(this),
            new CalenderFragmentViewModelFactorySupplier(this));

    public final Lazy connectivityHelper;

    /**
     * Parses the stored date as year/month/day split on "/". With the fallback "1400/0/0",
     * currentYear becomes 1400 and currentMonth 0. A value with fewer than two parts, or a
     * non-numeric year or month, makes the parsing throw.
     */
    public final void setupPickersToToday() {
        Object todayJalali = AppPreferences.get("today_jalali", "1400/0/0");
        Intrinsics.checkNotNullExpressionValue(todayJalali, "get(PREFERENCES_TODAY_JALALI,\"1400/0/0\")");
        List parts = StringsKt.split((String) todayJalali, new String[]{"/"}, false, 0);
        this.currentYear = Integer.parseInt((String) parts.get(0));
        this.currentMonth = Integer.parseInt((String) parts.get(1));
        DatePickerBaseBinding pickerBinding = this.pickerBinding;
        Intrinsics.checkNotNull(pickerBinding);
        NumberPicker monthPicker = pickerBinding.monthPicker;
        // The resolved month string is parsed and lowered by one for a zero-based picker, so "7"
        // selects index 6; the month names are applied after the value.
        monthPicker.setValue(Integer.parseInt((String) PickerValueResolver.resolve(monthPicker, 0, 11, parts, 1)) - 1);
        monthPicker.setDisplayedValues(getResources().getStringArray(co.melvidor.time.R.array.jalali_month));
        DatePickerBaseBinding yearBinding = this.pickerBinding;
        Intrinsics.checkNotNull(yearBinding);
        NumberPicker yearPicker = yearBinding.yearPicker;
        // Unlike the month, the resolved year is used as-is with no offset.
        yearPicker.setValue(Integer.parseInt((String) PickerValueResolver.resolve(yearPicker, 0, 3000, parts, 0)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CalendarBaseBinding binding = DataBindingUtil.inflate(inflater,
                co.melvidor.time.R.layout.calender_fragment_layout,
                container, false);
        this.binding = binding;
        Intrinsics.checkNotNull(binding);
        binding.setState(this);

        CalendarBaseBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        // Each control gets a CalendarClickListener with its own index: 0 next month, 1 previous
        // month, 2 next year, 3 previous year, 4 the refresh layout, 5 the sheet button; index 6
        // goes to the sheet's choose button in onViewCreated.
        current.nextMonthButton.setOnClickListener(new CalendarClickListener(this, 0));

        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.previousMonthButton.setOnClickListener(new CalendarClickListener(this, 1));

        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.nextYearButton.setOnClickListener(new CalendarClickListener(this, 2));

        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.previousYearButton.setOnClickListener(new CalendarClickListener(this, 3));

        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.parentRefreshLayout.setOnClickListener(new CalendarClickListener(this, 4));


        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.bottomSheetButton.setOnClickListener(new CalendarClickListener(this, 5));


        ViewDataBinding root = this.binding;
        Intrinsics.checkNotNull(root);
        View view = root.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with the activity's inflater and no parent because it becomes the content of a
        // separate dialog, not part of this fragment's view tree.
        this.pickerBinding = DataBindingUtil.inflate(inflater,
                co.melvidor.time.R.layout.select_date_bottom_sheet_calender_layout, null, false);
        // A new sheet is built on every view creation; onDestroyView dismisses the previous one
        // first.
        BottomSheetDialog sheet = this.bottomSheet = new BottomSheetDialog(requireActivity());
        ViewDataBinding pickerRoot = this.pickerBinding;
        Intrinsics.checkNotNull(pickerRoot);
        sheet.setContentView(pickerRoot.getRoot());
        BottomSheetDialog sheetForBehavior = this.bottomSheet;
        if (sheetForBehavior == null) {
            // The field was assigned just above, so these guards do not trip on this path.
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
            throw null;
        }
        // The sheet cannot be dragged away, but it can still be cancelled, and key presses go to
        // BackKeyListener.
        sheetForBehavior.getBehavior().setDraggable(false);

        BottomSheetDialog sheetForCancel = this.bottomSheet;
        if (sheetForCancel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
            throw null;
        }
        sheetForCancel.setCancelable(true);
        Dialog sheetDialog = this.bottomSheet;
        if (sheetDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
            throw null;
        }
        sheetDialog.setOnKeyListener(new BackKeyListener(this));
        // Must run after pickerBinding is inflated above, since it reads both pickers through that
        // binding.
        this.setupPickersToToday();
        int sdkVersion = Build.VERSION.SDK_INT;
        DatePickerBaseBinding picker;
        // Native divider height is only settable from API 29
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            picker = this.pickerBinding;
            Intrinsics.checkNotNull(picker);
            picker.monthPicker.setSelectionDividerHeight(2);
        } else {
            picker = this.pickerBinding;
            Intrinsics.checkNotNull(picker);
            NumberPicker monthPicker = picker.monthPicker;
            Intrinsics.checkNotNullExpressionValue(monthPicker, "bindingBottomSheet.monthPicker");
            SystemHelpers.setDividerHeight(monthPicker, 2);
        }

        if (sdkVersion >= Build.VERSION_CODES.Q) {
            picker = this.pickerBinding;
            Intrinsics.checkNotNull(picker);
            picker.yearPicker.setSelectionDividerHeight(2);
        } else {
            picker = this.pickerBinding;
            Intrinsics.checkNotNull(picker);
            NumberPicker yearPicker = picker.yearPicker;
            Intrinsics.checkNotNullExpressionValue(yearPicker, "bindingBottomSheet.yearPicker");
            SystemHelpers.setDividerHeight(yearPicker, 2);
        }

        picker = this.pickerBinding;
        Intrinsics.checkNotNull(picker);
        // The shared PickerValueListener gets index 0 for the month picker and 1 for the year
        // picker.
        picker.monthPicker.setOnValueChangedListener(new PickerValueListener(this, 0));

        picker = this.pickerBinding;
        Intrinsics.checkNotNull(picker);
        picker.yearPicker.setOnValueChangedListener(new PickerValueListener(this, 1));

        picker = this.pickerBinding;
        Intrinsics.checkNotNull(picker);
        // Index 6 sets this button apart from the main layout's buttons, which use 0 to 5.
        picker.btnChoose.setOnClickListener(new CalendarClickListener(this, 6));

        // reloadDate is requested first; the calenderResult observer is bound to the view
        // lifecycle and is removed when the view is destroyed.
        this.getViewModel().reloadDate();
        this.getViewModel().calenderResult.observe(getViewLifecycleOwner(),
                new StateObserver(this));

    }

    @Override
    public void onRetryClick(View view) {
        // Connected: hides the disconnect layout and calls fetchCalender directly instead of
        // launching a coroutine here. Offline: shows the layout and a toast with the
        // txt_problem_internet_connection text, and fetches nothing.
        if (((NetworkHelper) connectivityHelper.getValue()).isConnected()) {
            CalendarBaseBinding current = binding;
            Intrinsics.checkNotNull(current);
            ObservableBoolean showDisconnected = current.layoutDisconnect.visible;
            if (showDisconnected != null) {
                showDisconnected.set(false);
            }
            getViewModel().fetchCalender();
        } else {
            CalendarBaseBinding current = binding;
            Intrinsics.checkNotNull(current);
            ObservableBoolean showDisconnected = current.layoutDisconnect.visible;
            if (showDisconnected != null) {
                showDisconnected.set(true);
            }
            SystemHelpers.showToast(requireContext().getString(co.melvidor.time.R.string.txt_problem_internet_connection), requireContext());
        }
    }

    public CalenderFragment() {
        super();
        final class ConnectivityHelperProvider extends Lambda implements Function0 {
            public ConnectivityHelperProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new NetworkHelper(CalenderFragment.this.requireContext());
            }
        }
        // NetworkHelper needs requireContext(), which throws before attach, so the provider may
        // only be invoked once the fragment is attached.
        connectivityHelper = LazyKt.lazy(new ConnectivityHelperProvider());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the main layout binding after its views are destroyed, and the date sheet with
        // its binding.
        binding = null;
        // Calls dismissBottomSheet, which throws if onViewCreated never built the sheet.
        dismissBottomSheet();
        pickerBinding = null;
    }

    /**
     * Throws through the Kotlin uninitialized-property check if no sheet was built; the reference
     * is kept afterwards, and the next onViewCreated replaces it.
     */
    public final void dismissBottomSheet() {
        Dialog sheet = this.bottomSheet;
        if (sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
            throw null;
        }
        sheet.dismiss();
    }

    /**
     * Resolves the activity-scoped MainViewModel on the first call; the fragment must be attached
     * by then.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }
}
