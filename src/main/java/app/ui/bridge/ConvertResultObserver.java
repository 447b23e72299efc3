/*
 * Observes Resource values for a ConvertFragment. Kind 0 handles a time result and any other kind
 * handles a conversion result. The status ordinal picks what happens. For time results, ordinal 0
 * binds the data and ordinal 2 copies the view model's loading value. For conversion results,
 * ordinal 0 fills the header's three calendar blocks and ordinal 1 shows a toast and the error
 * state. All other ordinals are ignored.
 */
package app.ui.bridge;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ConvertHeaderBinding;
import app.ui.Resource;
import app.ui.SystemHelpers;
import co.melvidor.time.data.models.remote.convert.Convertor;
import co.melvidor.time.data.models.remote.time.Time;
import co.melvidor.time.ui.fragment.ConvertFragment;

public final class ConvertResultObserver implements Observer {
    public final int kind;
    public final ConvertFragment fragment;

    public ConvertResultObserver(ConvertFragment convertFragment, int kind) {
        this.kind = kind;
        this.fragment = convertFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ConvertFragment timeFragment = this.fragment;
                // The cast throws ClassCastException if the observed value is not a Resource.
                Resource resource = (Resource) obj;
                int ordinal = resource.status.ordinal();
                // The data is passed to setTime as it is, with no null check; ordinal 1 does
                // nothing for time results.
                if (ordinal == 0) {
                    timeFragment.binding.setTime((Time) resource.data);
                    return;
                } else if (ordinal == 1) {
                    return;
                } else {
                    if (ordinal != 2) {
                        return;
                    }
                    // Any ordinal above 2 has already returned by this point.
                    timeFragment.binding.setInAction(timeFragment.getViewModel().loading);
                    return;
                }
            default:
                ConvertFragment convertFragment = this.fragment;
                Resource resource2 = (Resource) obj;
                int ordinal2 = resource2.status.ordinal();
                if (ordinal2 == 0) {
                    Object data = resource2.data;
                    // With ordinal 0 and a null payload, the header is left unchanged.
                    if (data != null) {
                        Convertor convertor = (Convertor) data;
                        ConvertHeaderBinding binding = convertFragment.binding;
                        // Entries in date_list are read by position. Index 0 fills the jalali
                        // fields, the astrological sign and the intervals; index 1 fills the
                        // gregorian fields; index 2 fills the hijri fields. The list therefore
                        // needs at least three entries, or get throws.
                        binding.txtJalaliDay.setText(String.valueOf(convertor.getData().getDate_list().get(0).getDay()));
                        binding.txtJalaliMonthTitle.setText(convertor.getData().getDate_list().get(0).getMonth_title());
                        binding.txtJalaliYear.setText(String.valueOf(convertor.getData().getDate_list().get(0).getYear()));
                        binding.txtJalaliDayTitle.setText(convertor.getData().getDate_list().get(0).getDay_title());
                        binding.txtHijriDay.setText(String.valueOf(convertor.getData().getDate_list().get(2).getDay()));
                        binding.txtHijriMonthTitle.setText(convertor.getData().getDate_list().get(2).getMonth_title());
                        binding.txtHijriYear.setText(String.valueOf(convertor.getData().getDate_list().get(2).getYear()));
                        binding.txtHijriDayTitle.setText(convertor.getData().getDate_list().get(2).getDay_title());
                        binding.txtGregorianDay.setText(String.valueOf(convertor.getData().getDate_list().get(1).getDay()));
                        binding.txtGregorianMonthTitle.setText(convertor.getData().getDate_list().get(1).getMonth_title());
                        binding.txtGregorianYear.setText(String.valueOf(convertor.getData().getDate_list().get(1).getYear()));
                        binding.txtGregorianDayTitle.setText(convertor.getData().getDate_list().get(1).getDay_title());
                        binding.txtAstrologicalSign.setText(convertor.getData().getDate_list().get(0).getAstrological_sign());
                        // The container is revealed here only if it is currently not visible.
                        if (binding.parentIntervals.getVisibility() != View.VISIBLE) {
                            binding.parentIntervals.setVisibility(View.VISIBLE);
                        }
                        binding.intervals.setText(convertor.getData().getDate_list().get(0).getIntervals());
                        return;
                    }
                    return;
                } else if (ordinal2 != 1) {
                    return;
                } else {
                    SystemHelpers.showToast("\u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", convertFragment.requireContext());
                    convertFragment.showError();
                    return;
                }
        }
    }
}
