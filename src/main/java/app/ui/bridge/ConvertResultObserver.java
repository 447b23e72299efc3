package app.ui.bridge;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ConvertHeaderBinding;
import app.ui.Resource;
import app.ui.SystemHelpers;
import co.melvidor.time.data.models.remote.convert.Convertor;
import co.melvidor.time.data.models.remote.time.Time;
import co.melvidor.time.ui.fragment.ConvertFragment;

/**
 * Kind 0 handles time results and every other kind handles date-conversion results. Branches rely
 * on the declaration order of the status enum, so reordering its constants changes which branch
 * runs.
 */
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
                Resource resource = (Resource) obj;
                int ordinal = resource.status.ordinal();
                // Status ordinal 0 puts the time in the header, 1 is ignored and 2 shows the view
                // model's loading state. Others do nothing.
                if (ordinal == 0) {
                    ConvertHeaderBinding convertHeaderBinding = timeFragment.binding;
                    convertHeaderBinding.setTime((Time) resource.data);
                    return;
                } else if (ordinal == 1) {
                    return;
                } else {
                    if (ordinal != 2) {
                        return;
                    }
                    ConvertHeaderBinding convertHeaderBinding2 = timeFragment.binding;
                    convertHeaderBinding2.setInAction(timeFragment.getViewModel().loading);
                    return;
                }
            default:
                ConvertFragment convertFragment = this.fragment;
                Resource resource2 = (Resource) obj;
                int ordinal2 = resource2.status.ordinal();
                // Status 0 with null data changes nothing.
                if (ordinal2 == 0) {
                    Object data = resource2.data;
                    if (data != null) {
                        Convertor convertor = (Convertor) data;
                        ConvertHeaderBinding convertHeaderBinding3 = convertFragment.binding;
                        // date_list needs at least three entries, or IndexOutOfBoundsException is
                        // thrown. Entry 0 fills the day, month, year, subtitle, sign and intervals
                        // fields, entry 2 the secondary and title fields, and entry 1 the label
                        // fields.
                        convertHeaderBinding3.numDemiFourth.setText(String.valueOf(convertor.getData().getDate_list().get(0).getDay()));
                        ConvertHeaderBinding convertHeaderBinding4 = convertFragment.binding;
                        convertHeaderBinding4.numMediumThird.setText(convertor.getData().getDate_list().get(0).getMonth_title());
                        ConvertHeaderBinding convertHeaderBinding5 = convertFragment.binding;
                        convertHeaderBinding5.numRegularSecond.setText(String.valueOf(convertor.getData().getDate_list().get(0).getYear()));
                        ConvertHeaderBinding convertHeaderBinding6 = convertFragment.binding;
                        convertHeaderBinding6.mediumSubtitle.setText(convertor.getData().getDate_list().get(0).getDay_title());
                        ConvertHeaderBinding convertHeaderBinding7 = convertFragment.binding;
                        convertHeaderBinding7.numDemiSecondary.setText(String.valueOf(convertor.getData().getDate_list().get(2).getDay()));
                        ConvertHeaderBinding convertHeaderBinding8 = convertFragment.binding;
                        convertHeaderBinding8.numMediumSecondary.setText(convertor.getData().getDate_list().get(2).getMonth_title());
                        ConvertHeaderBinding convertHeaderBinding9 = convertFragment.binding;
                        convertHeaderBinding9.numRegular.setText(String.valueOf(convertor.getData().getDate_list().get(2).getYear()));
                        ConvertHeaderBinding convertHeaderBinding10 = convertFragment.binding;
                        convertHeaderBinding10.mediumTitle.setText(convertor.getData().getDate_list().get(2).getDay_title());
                        ConvertHeaderBinding convertHeaderBinding11 = convertFragment.binding;
                        convertHeaderBinding11.demiLabel.setText(String.valueOf(convertor.getData().getDate_list().get(1).getDay()));
                        ConvertHeaderBinding convertHeaderBinding12 = convertFragment.binding;
                        convertHeaderBinding12.mediumLabelSecond.setText(convertor.getData().getDate_list().get(1).getMonth_title());
                        ConvertHeaderBinding convertHeaderBinding13 = convertFragment.binding;
                        convertHeaderBinding13.regularLabel.setText(String.valueOf(convertor.getData().getDate_list().get(1).getYear()));
                        ConvertHeaderBinding convertHeaderBinding14 = convertFragment.binding;
                        convertHeaderBinding14.mediumLabelFirst.setText(convertor.getData().getDate_list().get(1).getDay_title());
                        ConvertHeaderBinding convertHeaderBinding15 = convertFragment.binding;
                        convertHeaderBinding15.numDemiPrimary.setText(convertor.getData().getDate_list().get(0).getAstrological_sign());
                        ConvertHeaderBinding convertHeaderBinding16 = convertFragment.binding;
                        // The container is revealed here only if it is currently not visible.
                        if (convertHeaderBinding16.containerLayout.getVisibility() != View.VISIBLE) {
                            ConvertHeaderBinding convertHeaderBinding17 = convertFragment.binding;
                            convertHeaderBinding17.containerLayout.setVisibility(View.VISIBLE);
                        }
                        ConvertHeaderBinding convertHeaderBinding18 = convertFragment.binding;
                        convertHeaderBinding18.numDemiThird.setText(convertor.getData().getDate_list().get(0).getIntervals());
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
