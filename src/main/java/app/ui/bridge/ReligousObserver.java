/*
 * Observes two Resource streams for the religious screen: kind 0 handles the province list, and
 * any other kind handles the day's prayer times. Both read status.ordinal(): 0 carries data, 2
 * shows the view model's loading flag and 3 its disconnected flag. Ordinals 2 and 3 also hide the
 * collapsing toolbar, and any other ordinal leaves the screen unchanged. A province list rebuilds
 * both selection bottom sheets and wires the province adapter to ProvinceSelectHandler. Prayer
 * times are bound to the layout, and each of six time rows is colored by comparing it with
 * PrayerTimeChecker's reference time.
 */
package app.ui.bridge;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.AbstractReligiousBinding;
import app.databinding.SelectorSheetBinding;
import app.ui.Resource;
import location.ProvinceAdapter;
import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.locations.Provinces;
import co.melvidor.time.data.models.remote.religious.Religious;
import co.melvidor.time.ui.fragment.ReligousFragment;

public final class ReligousObserver implements Observer {
  /**
   * Set by the constructor; 0 selects the province-list branch, and every other value selects the
   * prayer-time branch.
   */
  public final int kind;
  public final ReligousFragment fragment;

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0: {
        ReligousFragment it = fragment;
        Resource viewState = (Resource) value;
        int ordinal = viewState.status.ordinal();
        if (ordinal != 0) {
          AbstractReligiousBinding binding;
          if (ordinal != 2) {
            if (ordinal != 3) {
              return;
            }
            binding = it.binding;
            binding.setDisconnectVisible(it.getViewModel().disconnected);
          } else {
            binding = it.binding;
            binding.setLoadingVisible(it.getViewModel().loading);
          }
          binding.collapsingToolbar.setVisibility(View.GONE);
        } else {
          // A null payload arriving with ordinal 0 changes nothing, not even the toolbar
          // visibility.
          Provinces provinces = (Provinces) viewState.data;
          if (provinces != null) {
            // The adapter gets both the row handler and the same province list, so the position it
            // reports indexes the list that ProvinceSelectHandler reads.
            ProvinceAdapter select = new ProvinceAdapter(new ProvinceSelectHandler(provinces, it));
            select.provinces = provinces;

            it.provinceBinding = SelectorSheetBinding.inflateProvince(it.requireActivity().getLayoutInflater());
            // Each province payload replaces the fragment's province and city sheets and their
            // bindings with new instances stored on the fragment's fields.
            BottomSheetDialog bottomSheet = it.provinceBottomSheet = new BottomSheetDialog(it.requireActivity());
            SelectorSheetBinding binding = it.provinceBinding;
            bottomSheet.setContentView(binding.getRoot());
            bottomSheet.getBehavior().setDraggable(false);
            bottomSheet.setCancelable(true);
            // A BackKeyListener built from a ReligousFragment is kind 2, which dismisses
            // provinceBottomSheet on back; this sheet is also cancelable.
            bottomSheet.setOnKeyListener(new BackKeyListener(it));
            it.cityListBinding = SelectorSheetBinding.inflateCity(it.requireActivity().getLayoutInflater());
            BottomSheetDialog cityBottomSheet = it.cityBottomSheet = new BottomSheetDialog(it.requireActivity());
            binding = it.cityListBinding;
            cityBottomSheet.setContentView(binding.getRoot());
            cityBottomSheet.getBehavior().setDraggable(false);
            // The city sheet is neither draggable nor cancelable, and its key listener consumes
            // nothing, so back or an outside tap leaves it open; it closes through code such as
            // CityDialogTask kind 0.
            cityBottomSheet.setCancelable(false);
            cityBottomSheet.setOnKeyListener(ReligiousKeyNoOpListener.INSTANCE);
            binding = it.provinceBinding;
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(select);

            // preload the cities of the province at index 7
            it.showCities(provinces.getData().get(7).getCities());
            AbstractReligiousBinding religiousBinding = it.binding;
            religiousBinding.collapsingToolbar.setVisibility(View.VISIBLE);
          }
        }
        return;
      }
      default: {
        ReligousFragment it = fragment;
        Resource reqState = (Resource) value;
        int ordinal = reqState.status.ordinal();
        if (ordinal != 0) {
          AbstractReligiousBinding binding;
          if (ordinal != 2) {
            if (ordinal != 3) {
              return;
            }
            binding = it.binding;
            binding.setDisconnectVisible(it.getViewModel().disconnected);
          } else {
            binding = it.binding;
            binding.setLoadingVisible(it.getViewModel().loading);
          }
          binding.collapsingToolbar.setVisibility(View.GONE);
        } else {
          Religious religious = (Religious) reqState.data;
          AbstractReligiousBinding binding = it.binding;
          // The payload is bound even when it is null; the colors below are set only when both it
          // and its day data are present.
          binding.setReligious(religious);

          if (religious != null) {
            co.melvidor.time.data.models.remote.religious.Data today = religious.getData();
            if (today != null) {
              // isTimePassed returns true when a time is strictly later than the reference time,
              // so true here marks a time that is still ahead.
              boolean isFajrPassed = PrayerTimeChecker.isTimePassed(today.getAzan_morning());
              boolean isSunrisePassed = PrayerTimeChecker.isTimePassed(today.getSunrise());
              boolean isDhohrPassed = PrayerTimeChecker.isTimePassed(today.getAzan_noon());
              boolean isSunsetPassed = PrayerTimeChecker.isTimePassed(today.getSunset());
              boolean isMaghribPassed = PrayerTimeChecker.isTimePassed(today.getAzan_night());
              boolean isMidNightPassed = PrayerTimeChecker.isTimePassed(today.getMid_night());

              // Each pair of title and time text turns blue_dark when its time is ahead and
              // disable otherwise; e.g. with a reference of 13:00 (780 minutes), a noon azan at
              // 12:10 (730) gets disable and a night azan at 18:20 (1100) gets blue_dark.
              if (isFajrPassed) {
                binding.fajrTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
                binding.azanMorningText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
              } else {
                binding.fajrTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
                binding.azanMorningText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
              }
              if (isSunrisePassed) {
                binding.sunriseTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
                binding.sunriseText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
              } else {
                binding.sunriseTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
                binding.sunriseText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
              }
              if (isDhohrPassed) {
                binding.dhuhrTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
                binding.azanNoonText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
              } else {
                binding.dhuhrTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
                binding.azanNoonText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
              }
              if (isSunsetPassed) {
                binding.sunsetTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
                binding.sunsetText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
              } else {
                binding.sunsetTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
                binding.sunsetText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
              }
              if (isMaghribPassed) {
                binding.maghribTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
                binding.azanNightText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
              } else {
                binding.maghribTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
                binding.azanNightText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
              }
              // The midnight time is measured from the same day's start, so a value such as 00:30
              // (30 minutes) counts as ahead only while the reference is earlier than 00:30.
              if (isMidNightPassed) {
                binding.ishaTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
                binding.midNightText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.blue_dark));
              } else {
                binding.ishaTitle.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
                binding.midNightText.setTextColor(ContextCompat.getColor(it.requireActivity(), R.color.disable));
              }
            }
          }
          // Reached after any ordinal-0 payload, including a null one, so the toolbar always shows
          // once times data arrives.
          binding.collapsingToolbar.setVisibility(View.VISIBLE);
        }
        return;
      }
    }
  }

  public ReligousObserver(ReligousFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
