/*
 * View binding shared by two bottom sheets, one listing cities and one listing provinces. Each
 * factory inflates its layout without a parent, looks up the one required recycler and fails at
 * once if it is absent. layoutType records which factory built the instance, and getRoot() returns
 * the same root view for either type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.R;

import androidx.viewbinding.ViewBindings;

public final class SelectorSheetBinding {
  // 0 for the city sheet, 1 for the province sheet
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public SelectorSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, int layoutType) {
    this.layoutType = layoutType;
    if (layoutType != 1) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      return;
    }
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SelectorSheetBinding inflateCity(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the root goes.
    View root = inflater.inflate(R.layout.select_city_bottom_sheet_layout, null, false);
    int id = R.id.city_recycler;
    RecyclerView cityRecycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
    // A missing recycler raises NullPointerException naming the resource, instead of returning a
    // half-built binding.
    if (cityRecycler == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout, so a layout with another root type throws
    // ClassCastException here.
    return new SelectorSheetBinding((ConstraintLayout) root, cityRecycler, 0);
  }

  @NonNull
  public static SelectorSheetBinding inflateProvince(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.select_province_bottom_sheet_layout, null, false);
    int id = R.id.province_recycler;
    RecyclerView provinceRecycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
    if (provinceRecycler == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Type 1 marks the province sheet.
    return new SelectorSheetBinding((ConstraintLayout) root, provinceRecycler, 1);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    switch (layoutType) {
      case 0: {
        return rootView;
      }
      default: {
        return rootView;
      }
    }
  }
}
