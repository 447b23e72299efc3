/*
 * Runs a date conversion screen built from a header binding and a date bottom sheet. onCreateView
 * inflates the header. onViewCreated then builds the sheet's picker binding and wires the pickers,
 * the sheet buttons and a calendar spinner to listener objects that each receive this fragment. It
 * also subscribes to the shared MainViewModel's timeResult and convertResult. loadToday moves the
 * stored today string for calendarType into the day, month and year fields and into the pickers,
 * and updatePickers copies picker values back into those fields. Both bindings and the sheet are
 * usable only between onViewCreated and onDestroyView.
 */
package co.melvidor.time.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.bridge.BackKeyListener;
import app.ui.bridge.ConvertClickListener;
import app.ui.bridge.ConvertFragmentBase;
import app.ui.bridge.ConvertPickerListener;
import app.ui.bridge.ConvertResultObserver;
import app.ui.bridge.ConvertSpinnerListener;
import app.databinding.ConvertHeaderBinding;
import app.databinding.ConvertPickerBinding;
import prefs.AppPreferences;
import utils.NetworkHelper;
import app.ui.SystemHelpers;
import app.ui.animation.FontArrayAdapter;

import co.melvidor.time.R;
import co.melvidor.time.viewmodels.MainViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public class ConvertFragment extends ConvertFragmentBase {

    /**
     * Built on first getValue, not at construction, because requireContext only succeeds once the
     * fragment is attached; the same NetworkHelper is reused afterwards.
     */
    public final Lazy connectivity = LazyKt.lazy(() -> new NetworkHelper(requireContext()));
    /**
     * Resolved on first getValue through the two supplier classes below, which hand over the
     * activity's ViewModelStore and default factory, so this fragment gets the same MainViewModel
     * instance as HomeFragment and ReligousFragment, which resolve it the same way.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    /**
     * Header binding, set in onCreateView and nulled in onDestroyView; loadToday and showError
     * write through it.
     */
    public ConvertHeaderBinding binding;
    /**
     * Binding for the date sheet's content, inflated without a parent in onViewCreated because its
     * root is handed to the dialog rather than to the fragment's view tree.
     */
    public ConvertPickerBinding pickerBinding;
    /**
     * Dialog holding pickerBinding's root; it cannot be dragged but can be cancelled, and its key
     * events go to BackKeyListener.
     */
    public BottomSheetDialog dateBottomSheet;
    /**
     * loadToday fills these: year from the first "/" part, month from the second and day from the
     * third.
     */
    public int day, month, year, calendarType;
    /**
     * Last slash-separated date read by loadToday; it stays null until loadToday has matched
     * calendarType 0, 1 or 2.
     */
    public String today;

    /**
     * Supplies the owning activity's ViewModelStore, so the view model's lifetime follows the
     * activity rather than this fragment.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            ViewModelStore store = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the activity's default factory, which the provider uses only when the store holds
     * no MainViewModel yet.
     */
    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * The first call creates or fetches the shared view model, so it needs the fragment attached
     * to an activity.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    /**
     * Registers another timeResult observer tied to the current view lifecycle; it must run
     * between onCreateView and onDestroyView, since getViewLifecycleOwner throws outside that
     * window.
     */
    public static final void observeData(ConvertFragment fragment) {
        fragment.getViewModel().timeResult.observe(fragment.getViewLifecycleOwner(), new ConvertResultObserver(fragment, 0));
    }

    /**
     * Only calendarType 0 has a fallback when its preference is missing; any calendarType other
     * than 0, 1 or 2 leaves today as it was. The string needs at least three slash-separated
     * integer parts, or parsing throws.
     */
    public final void loadToday() {
        switch (calendarType) {
            case 0:
                today = (String) AppPreferences.get("today_jalali", "1400/0/0");
                break;
            case 1:
                today = (String) AppPreferences.get("today_gregorian");
                break;
            case 2:
                today = (String) AppPreferences.get("today_hijri");
                break;
        }
        List<String> todayList = StringsKt.split(today, new String[]{"/"}, false, 0);
        year = Integer.parseInt(todayList.get(0));
        month = Integer.parseInt(todayList.get(1));
        day = Integer.parseInt(todayList.get(2));
        // Day and month pickers count from zero while the fields count from one, so a stored month
        // of 5 sets monthPicker to 4; the year picker holds the year itself. updatePickers
        // reverses this offset.
        pickerBinding.dayPicker.setValue(Integer.parseInt(todayList.get(2)) - 1);
        pickerBinding.monthPicker.setValue(Integer.parseInt(todayList.get(1)) - 1);
        pickerBinding.yearPicker.setValue(Integer.parseInt(todayList.get(0)));

        // The header shows the raw today string followed by a fixed suffix, not the picker values.
        String headerTitle = Intrinsics.stringPlus(today, " (امروز)");
        binding.date.setText(headerTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false; the fragment manager adds the returned root to
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.convert_fragment_layout, container, false);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        // Only the header selector is wired here. The sheet's controls wait until onViewCreated,
        // where pickerBinding is built.
        binding.parentDate.setOnClickListener(new ConvertClickListener(this,0));
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Both bindings are cleared, so calling loadToday after this throws NullPointerException.
        // The date sheet goes with the view.
        binding = null;
        pickerBinding = null;
        dismissBottomSheet();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the activity's inflater and no parent because this root becomes the dialog's
        // content in the next steps, not part of the fragment view.
        pickerBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.select_date_bottom_sheet_layout, null, false);
        dateBottomSheet = new BottomSheetDialog(requireActivity());
        dateBottomSheet.setContentView(pickerBinding.getRoot());
        // With dragging off the sheet cannot be swiped away; cancelling is still allowed by the
        // next line.
        dateBottomSheet.getBehavior().setDraggable(false);
        dateBottomSheet.setCancelable(true);
        dateBottomSheet.setOnKeyListener(new BackKeyListener(this));
        pickerBinding.goToday.setOnClickListener(new ConvertClickListener(this,2));

        // The spinner lists the item_convert string array through FontArrayAdapter, and selection
        // changes go to ConvertSpinnerListener.
        FontArrayAdapter adapter = new FontArrayAdapter(requireActivity(), R.layout.custom_spinner_layout, getResources().getStringArray(R.array.item_convert));
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new ConvertSpinnerListener(this));

        // setSelectionDividerHeight exists from API 29 (Q); older releases go through
        // SystemHelpers.setDividerHeight. The same check is repeated for each of the three
        // pickers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
           pickerBinding.dayPicker.setSelectionDividerHeight(2);
        } else {
            NumberPicker picker = pickerBinding.dayPicker;
            Intrinsics.checkNotNullExpressionValue(picker, "bindingBottomSheet.dayPicker");
            SystemHelpers.setDividerHeight(picker, 2);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pickerBinding.monthPicker.setSelectionDividerHeight(2);
        } else {
            NumberPicker picker = pickerBinding.monthPicker;
            Intrinsics.checkNotNullExpressionValue(picker, "bindingBottomSheet.monthPicker");
            SystemHelpers.setDividerHeight(picker, 2);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
           pickerBinding.yearPicker.setSelectionDividerHeight(2);
        } else {
            NumberPicker picker = pickerBinding.yearPicker;
            Intrinsics.checkNotNullExpressionValue(picker, "bindingBottomSheet.yearPicker");
            SystemHelpers.setDividerHeight(picker, 2);
        }

        // Each listener gets a different second argument for the picker it is attached to (0 day,
        // 1 month, 2 year), as ConvertClickListener gets 0 for the header, 1 for btnChoose and 2
        // for goToday.
        pickerBinding.dayPicker.setOnValueChangedListener(new ConvertPickerListener(this,0));
        pickerBinding.monthPicker.setOnValueChangedListener( new ConvertPickerListener(this,1));
        pickerBinding.yearPicker.setOnValueChangedListener(new ConvertPickerListener(this,2));

        pickerBinding.btnChoose.setOnClickListener(new ConvertClickListener(this,1));

        // Both observers are bound to the view lifecycle, so they stop at onDestroyView and a
        // recreated view registers fresh ones.
        getViewModel().timeResult.observe(getViewLifecycleOwner(), new ConvertResultObserver(this, 0));
        // One observer for the conversion answers, so each answer is shown (or refused) once.
        getViewModel().convertResult.observe(getViewLifecycleOwner(), new ConvertResultObserver(this, 1));
    }

    public final void dismissBottomSheet() {
        // Requires onViewCreated to have built the sheet, since dateBottomSheet is null before
        // that.
        dateBottomSheet.dismiss();
    }

    /**
     * After the spinner moved the pickers to today in the chosen calendar, the picked date follows
     * them.
     */
    public static final void updatePickers(ConvertFragment fragment) {
        // Reverses loadToday's offset: a day picker value of 8 gives day 9, a month value of 4
        // gives month 5, and the year is copied unchanged.
        fragment.day = fragment.pickerBinding.dayPicker.getValue() + 1;
        fragment.month = fragment.pickerBinding.monthPicker.getValue() + 1;
        fragment.year = fragment.pickerBinding.yearPicker.getValue();
    }

    /**
     * A refused or unsent conversion hides the intervals card until the next answer shows it.
     */
    public final void showError() {
        binding.parentIntervals.setVisibility(View.GONE);
    }
}
