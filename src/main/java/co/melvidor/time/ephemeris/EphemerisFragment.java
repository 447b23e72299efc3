/*
 * Shows the six daily times of an ephemeris for a chosen province and city and lets the user
 * change that choice with two spinners. onCreateView binds the views, seeds currentCityDate with
 * zeros, installs the spinner listeners and injects the presenter through the application
 * component. onStart then attaches this view and asks for data. Each result comes back through
 * updateData, which copies the location and date into currentCityDate and redraws the rows and
 * both spinners. A spinner pick triggers provinceChanged or cityChanged only when its id differs
 * from the stored one.
 */
package co.melvidor.time.ephemeris;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.melvidor.time.R;
import co.melvidor.time.ephemeris.http.apimodel.City;
import co.melvidor.time.ephemeris.http.apimodel.Province;
import co.melvidor.time.library.Tools;
import co.melvidor.time.root.App;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class EphemerisFragment extends Fragment
        implements EphemerisActivityMvpInterface.View {

    private final String TAG = EphemerisFragment.class.getName();

    /**
     * Package-private so EphemerisFragment_MembersInjector can assign it; it stays null until the
     * inject call at the end of onCreateView.
     */
    @Inject
    EphemerisActivityMvpInterface.Presenter presenter;
    /**
     * One mutable instance kept for the fragment's life; setCurrentCityDate overwrites its fields
     * and getCurrentCityDate hands out the same object.
     */
    private CurrentCityDateViewModel currentCityDate;
    /**
     * Null until the first updateData. The spinner listeners read it, so a pick made before then
     * throws, and the exception is caught and logged.
     */
    private EphemerisViewModel ephemerisViewModel;

    @BindView(R.id.layoutProgressBarEphemeris)
    LinearLayoutCompat layoutProgressBarEphemeris;
    @BindView(R.id.spinnerSelectProvince)
    NiceSpinner spinnerSelectProvince;
    @BindView(R.id.spinnerSelectCity)
    NiceSpinner spinnerSelectCity;
    @BindView(R.id.ephemerisDetailView)
    EphemerisDetailView ephemerisDetailView;


    private Resources resources;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ephemeris, container, false);
        ButterKnife.bind(this, view);

        layoutProgressBarEphemeris.setVisibility(View.VISIBLE);

        // All ids start at 0, so before the first result any selected id other than 0 counts as a
        // change.
        currentCityDate = new CurrentCityDateViewModel(0, 0, 0, 0, 0, 0);

        resources = App.getContext().getResources();

        spinnerSelectProvince.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner niceSpinner, View view, int position, long id) {
                try {
                    // position is used directly as an index into country.getProvinces(), so that
                    // list must keep the same order as the names attached to the spinner.
                    Province selectedProvince = ephemerisViewModel.country.getProvinces().get(position);

                    // Ids are boxed Integers, so they are compared by value.
                    if (selectedProvince != null &&
                            !Objects.equals(selectedProvince.getProvinceId(), currentCityDate.getProvinceId())) {

                        layoutProgressBarEphemeris.setVisibility(View.VISIBLE);
                        presenter.provinceChanged(selectedProvince.getProvinceId(), selectedProvince.getProvinceCapitalId());
                    }
                } catch (Exception e) {
                    Log.d("Error", "An Error in Ephemeris. Spinner Province Change.");
                }
            }
        });

        spinnerSelectCity.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner niceSpinner, View view, int position, long id) {

                try {
                    // Cities come from the province of the last loaded ephemeris, not from the
                    // province spinner. position must therefore index that province's city list as
                    // attached in UpdateCurrentDate.
                    City city = ephemerisViewModel.country.findProvince(ephemerisViewModel.ephemeris.getProvinceId()).getCities().get(position);

                    // The progress bar is shown only when a request follows.
                    if (city != null && !Objects.equals(city.getCityId(), currentCityDate.getCityId())) {
                        layoutProgressBarEphemeris.setVisibility(View.VISIBLE);
                        presenter.cityChanged(city.getCityId());
                    }

                } catch (Exception e) {
                    Log.d("Error", "An Error in Ephemeris. Spinner City Change.");
                }
            }
        });

        spinnerSelectCity.setArrowTintColor(resources.getColor(R.color.ephemerisSpinnerColor));
        spinnerSelectProvince.setArrowTintColor(resources.getColor(R.color.ephemerisSpinnerColor));

        ((App) getActivity().getApplication()).getComponent().inject(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attaching and loading on every start means that returning to the fragment requests fresh
        // data after onStop.
        presenter.setView(this);
        presenter.loadData();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The pending request is dropped before the view model's data is cleared below.
        presenter.rxUnsubscribe();


        // Skipped when no result has arrived yet; otherwise clear is called on both the ephemeris
        // and the country data of the last result.
        if (ephemerisViewModel != null) {
            ephemerisViewModel.ephemeris.clear();
            ephemerisViewModel.country.clear();
        }
    }

    @Override
    public void setCurrentCityDate(Integer provinceId, Integer cityId, Integer eventBase, Integer year, Integer month, Integer day) {

        currentCityDate.setProvinceId(provinceId);
        currentCityDate.setCityId(cityId);
        currentCityDate.setEventBase(eventBase);
        currentCityDate.setDay(day);
        currentCityDate.setMonth(month);
        currentCityDate.setYear(year);
    }

    @Override
    public CurrentCityDateViewModel getCurrentCityDate() {
        return currentCityDate;
    }

    @Override
    public void updateData(EphemerisViewModel ephemerisViewModel) {

        try {

            this.ephemerisViewModel = ephemerisViewModel;

            // Copying the location and date from the reply keeps the spinner change checks in step
            // with what is actually shown.
            setCurrentCityDate(this.ephemerisViewModel.ephemeris.getProvinceId(), this.ephemerisViewModel.ephemeris
                            .getCityId(),
                    this.ephemerisViewModel.ephemeris.getEventBase(), this.ephemerisViewModel.ephemeris.getYear(), this.ephemerisViewModel
                            .ephemeris
                            .getMonth(), this.ephemerisViewModel.ephemeris.getDay());
            UpdateCurrentDate();

        } catch (Exception e) {
            // Any failure, including a null ephemeris, is logged and leaves the progress bar as it
            // was.
            Log.d("Error", "An Error in Ephemeris. Update Date.");
        }
    }

    private void UpdateCurrentDate() {

        try {
            // With no ephemeris nothing is redrawn, and the progress bar stays visible.
            if (ephemerisViewModel.ephemeris != null) {
                // Each time string goes through Tools.ConvertEnglishNumberToPersian before it
                // reaches its row.
                ephemerisDetailView.updateEphemerisDetail(
                        Tools.ConvertEnglishNumberToPersian(ephemerisViewModel.ephemeris.getAzanMorning()),
                        Tools.ConvertEnglishNumberToPersian(ephemerisViewModel.ephemeris.getSunrise()),
                        Tools.ConvertEnglishNumberToPersian(ephemerisViewModel.ephemeris.getAzanNoon()),
                        Tools.ConvertEnglishNumberToPersian(ephemerisViewModel.ephemeris.getSunset()),
                        Tools.ConvertEnglishNumberToPersian(ephemerisViewModel.ephemeris.getAzanNight()),
                        Tools.ConvertEnglishNumberToPersian(ephemerisViewModel.ephemeris.getMidNight()));

                // Set Spinners Data and Values
                Integer currentProvinceId = ephemerisViewModel.ephemeris.getProvinceId();
                // Each spinner gets its names first and then its selected index, which is looked
                // up by id in the same country data.
                List<String> provinceNames = ephemerisViewModel.country.getProvinceNames();
                spinnerSelectProvince.attachDataSource(provinceNames);

                Integer selectedProvinceIndex = ephemerisViewModel.country.getProvinceIndex(currentProvinceId);
                spinnerSelectProvince.setSelectedIndex(selectedProvinceIndex);

                List<String> cityNames = ephemerisViewModel.country.getCityNames(currentProvinceId);
                spinnerSelectCity.attachDataSource(cityNames);

                Integer selectedCityIndex = ephemerisViewModel.country.getCityIndex(currentProvinceId, ephemerisViewModel.ephemeris.getCityId());
                spinnerSelectCity.setSelectedIndex(selectedCityIndex);

                // Reached only when every step above succeeds, so an exception leaves the progress
                // bar visible.
                layoutProgressBarEphemeris.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.d("Error", "An Error in Ephemeris. Update Ephemeris. ");
        }
    }
}
