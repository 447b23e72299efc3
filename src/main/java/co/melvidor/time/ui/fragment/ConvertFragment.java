package co.melvidor.time.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.x0_2;

import app.ui.bridge.BackKeyListener;
import app.ui.bridge.ConvertClickListener;
import app.ui.bridge.ConvertFragmentBase;
import app.ui.bridge.ConvertPickerListener;
import app.ui.bridge.ConvertResultObserver;
import app.ui.bridge.ConvertSpinnerListener;
import app.databinding.ConvertHeaderBinding;
import app.databinding.ConvertPickerBinding;
import o6.AppPreferences;
import app.ui.ConvertState;
import app.ui.SystemHelpers;
import app.ui.animation.FontArrayAdapter;

import co.melvidor.time.R;
import co.melvidor.time.viewmodels.MainViewModel;

import com.google.android.material.bottomsheet.a_2;

import java.util.List;

import o7.f_2;
import o7.i_2;

import v7.l_2;

/**
 * Date-conversion screen: a header with a calendar spinner, plus a bottom sheet of day, month and
 * year pickers that are filled from the stored "today" string for the chosen calendar.
 */
public class ConvertFragment extends ConvertFragmentBase {

    public final e7.b_2 connectivity = v4.a_2.r(() -> new ConvertState(l0()));
    public final e7.b_2 viewModel = x0_2.a(this, i_2.a(MainViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    public ConvertHeaderBinding binding;
    public ConvertPickerBinding selectDateBinding;
    public a_2 dateBottomSheet;
    /**
     * loadToday fills these: year from the third "/" part, month from the second and day from the
     * first.
     */
    public int day, month, year, calendarType;
    public String today;

    public static final class ViewModelStoreSupplier extends f_2 implements n7.a_2 {
        public final androidx.fragment.app.n_2 fragment;

        @Override
        public Object invoke() {
            androidx.lifecycle.f0_2 store = fragment.k0().i();
            t.e_2.g(store, "requireActivity().viewModelStore");
            return store;
        }

        public ViewModelStoreSupplier(androidx.fragment.app.n_2 fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class ViewModelFactorySupplier extends f_2 implements n7.a_2 {
        public final androidx.fragment.app.n_2 fragment;

        @Override
        public Object invoke() {
            androidx.lifecycle.e0_2.b_2 factory = fragment.k0().n();
            t.e_2.g(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactorySupplier(androidx.fragment.app.n_2 fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    /**
     * Registers the same observer that onViewCreated registers, so calling this as well adds a
     * second registration.
     */
    public static final void observeData(ConvertFragment fragment) {
        fragment.getViewModel().timeResult.d(fragment.K(), new ConvertResultObserver(fragment, 0));
    }

    /**
     * today must split on "/" into at least three integer parts. Fewer parts throw
     * IndexOutOfBoundsException, and a non-number throws NumberFormatException. A calendarType
     * other than 0, 1 or 2 keeps the previous today value.
     */
    public final void loadToday() {
        switch (calendarType) {
            case 0:
                // Only the Jalali key has a fallback value; the Gregorian and Hijri keys have
                // none.
                today = (String) AppPreferences.get("today_jalali", "1400/0/0");
                break;
            case 1:
                today = (String) AppPreferences.get("today_gregorian");
                break;
            case 2:
                today = (String) AppPreferences.get("today_hijri");
                break;
        }
        List<String> todayList = l_2.h0(today, new String[]{"/"}, false, 0, 6);
        year = Integer.parseInt(todayList.get(2));
        month = Integer.parseInt(todayList.get(1));
        day = Integer.parseInt(todayList.get(0));
        // The day and month pickers get the parsed part minus one, so part 12 sets 11. The year
        // picker gets its part unchanged.
        selectDateBinding.dayPicker.setValue(Integer.parseInt(todayList.get(2)) - 1);
        selectDateBinding.monthPicker.setValue(Integer.parseInt(todayList.get(1)) - 1);
        selectDateBinding.yearPicker.setValue(Integer.parseInt(todayList.get(0)));

        // The header shows today followed by a fixed suffix.
        String headerTitle = t.e_2.p(today, " (امروز)");
        binding.numMediumPrimary.setText(headerTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t.e_2.j(inflater, "inflater");
        binding = (ConvertHeaderBinding) ViewDataBinding.j(inflater, R.layout.convert_fragment_layout, container, false, null);
        View view = binding.e;
        t.e_2.i(view, "binding.root");
        // Only the header selector is wired here. The sheet's controls wait until onViewCreated,
        // where selectDateBinding is built.
        binding.dateSelector.setOnClickListener(new ConvertClickListener(this,0));
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Both bindings are cleared, so calling loadToday after this throws NullPointerException.
        binding = null;
        selectDateBinding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        t.e_2.j(view, "view");
        // Inflated with no parent because the sheet's content lives in its own dialog, not in the
        // fragment's view.
        selectDateBinding = (ConvertPickerBinding) ViewDataBinding.j(k0().getLayoutInflater(), R.layout.select_date_bottom_sheet_layout, null, false, null);
        dateBottomSheet = new a_2(k0());
        dateBottomSheet.setContentView(selectDateBinding.e);
        dateBottomSheet.e().F = false;
        dateBottomSheet.setCancelable(true);
        dateBottomSheet.setOnKeyListener(new BackKeyListener(this));
        selectDateBinding.goTodayButton.setOnClickListener(new ConvertClickListener(this,2));

        FontArrayAdapter adapter = new FontArrayAdapter(k0(), R.layout.custom_spinner_layout, F().getStringArray(R.array.item_convert));
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new ConvertSpinnerListener(this));

        int android10 = Build.VERSION_CODES.Q;

        // NumberPicker.setSelectionDividerHeight exists only from API 29 (Q), so older devices go
        // through SystemHelpers.setDividerHeight. The same check repeats for each picker.
        if (Build.VERSION.SDK_INT >= android10) {
           selectDateBinding.dayPicker.setSelectionDividerHeight(2);
        } else {
            NumberPicker picker = selectDateBinding.dayPicker;
            t.e_2.i(picker, "bindingBottomSheet.dayPicker");
            SystemHelpers.setDividerHeight(picker, 2);
        }

        if (Build.VERSION.SDK_INT >= android10) {
            selectDateBinding.monthPicker.setSelectionDividerHeight(2);
        } else {
            NumberPicker picker = selectDateBinding.monthPicker;
            t.e_2.i(picker, "bindingBottomSheet.monthPicker");
            SystemHelpers.setDividerHeight(picker, 2);
        }

        if (Build.VERSION.SDK_INT >= android10) {
           selectDateBinding.yearPicker.setSelectionDividerHeight(2);
        } else {
            NumberPicker picker = selectDateBinding.yearPicker;
            t.e_2.i(picker, "bindingBottomSheet.yearPicker");
            SystemHelpers.setDividerHeight(picker, 2);
        }

        // The int tells the shared listener class which picker changed: 0 is day, 1 is month, 2 is
        // year.
        selectDateBinding.dayPicker.setOnValueChangedListener(new ConvertPickerListener(this,0));
        selectDateBinding.monthPicker.setOnValueChangedListener( new ConvertPickerListener(this,1));
        selectDateBinding.yearPicker.setOnValueChangedListener(new ConvertPickerListener(this,2));

        selectDateBinding.confirmButton.setOnClickListener(new ConvertClickListener(this,1));

        getViewModel().timeResult.d(K(), new ConvertResultObserver(this, 0));
    }

    public final void dismissBottomSheet() {
        dateBottomSheet.dismiss();
    }

}
