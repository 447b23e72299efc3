/*
 * Abstract base for the calendar screen binding: it stores the navigation buttons, the three date
 * text views, the day, day-name and event lists, the scroll and app bar views and the two included
 * overlay bindings. It also declares setters for the bindable values. A subclass fills each field
 * from its mapped view array and implements the setters to mark values dirty and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.melvidor.time.data.models.remote.calender.Calender;
import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumBoldTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.viewmodel.ConnectionState;

public abstract class CalendarBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton nextMonthButton;

  @NonNull
  public final ImageButton nextYearButton;

  @NonNull
  public final ImageButton previousMonthButton;

  @NonNull
  public final ImageButton previousYearButton;

  @NonNull
  public final ImageView bottomSheetButton;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView dayNamesList;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final AbstractDisconnectBinding layoutDisconnect;

  @NonNull
  public final AbstractLoadingBinding loadingLayout;

  @NonNull
  public final LinearLayoutCompat parentRefreshLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TimeMediumTextView gregorianText;

  @NonNull
  public final TimeNumMediumTextView hijriText;

  @NonNull
  public final TimeNumBoldTextView jalaliText;

  /**
   * Source of the three date texts; the subclass reads its data fields during the binding pass.
   */
  public Calender calender;

  /**
   * Like calender, these hold the last value given to a setter; in the subclass, assigning them
   * directly sets no dirty bit and schedules no rebind.
   */
  public ConnectionState state;
  public ObservableBoolean loadingLayoutVisible;
  public ObservableBoolean disconnectLayoutVisible;

  /**
   * Parameter names differ from the fields they fill: calendarRecyclerView goes to daysList,
   * dayNameRecyclerView to dayNamesList, eventRecyclerView to eventsList and scrollView to
   * contentLayout. The subclass's casts must follow this exact order, since many arguments share a
   * type and a swapped pair would still compile.
   */
  public CalendarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton nextMonthButton, ImageButton nextYearButton, ImageButton previousMonthButton,
      ImageButton previousYearButton, ImageView bottomSheetButton,
      RecyclerView calendarRecyclerView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingLayout, RecyclerView dayNameRecyclerView,
      RecyclerView eventRecyclerView, ImageView refreshImage,
      AbstractDisconnectBinding layoutDisconnect, AbstractLoadingBinding loadingLayout,
      ConstraintLayout innerContainer, TimeDemiTextView eventLabel,
      TimeMediumTextView refreshLabel, ConstraintLayout calendarRecyclerParent,
      ConstraintLayout eventLabelParent, LinearLayoutCompat parentRefreshLayout,
      NestedScrollView scrollView, TimeMediumTextView gregorianText,
      TimeNumMediumTextView hijriText, TimeNumBoldTextView jalaliText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextMonthButton = nextMonthButton;
    this.nextYearButton = nextYearButton;
    this.previousMonthButton = previousMonthButton;
    this.previousYearButton = previousYearButton;
    this.bottomSheetButton = bottomSheetButton;
    this.daysList = calendarRecyclerView;
    this.appBar = appBar;
    this.dayNamesList = dayNameRecyclerView;
    this.eventsList = eventRecyclerView;
    this.layoutDisconnect = layoutDisconnect;
    this.loadingLayout = loadingLayout;
    this.parentRefreshLayout = parentRefreshLayout;
    this.contentLayout = scrollView;
    this.gregorianText = gregorianText;
    this.hijriText = hijriText;
    this.jalaliText = jalaliText;
  }

  /**
   * In the subclass this stores the value and marks the date texts; a null calender leaves all
   * three texts null on the next pass.
   */
  public abstract void setCalender(@Nullable Calender calender);

  /**
   * The subclass passes this to the disconnect overlay's presenter.
   */
  public abstract void setState(@Nullable ConnectionState state);

  /**
   * The flags the included overlays follow; a rebind hands them on again.
   */
  public abstract void setLoadingLayoutVisible(ObservableBoolean loadingLayoutVisible);

  /**
   * The disconnect overlay's visibility flag; it is registered for observation, so its set() calls
   * trigger a rebind.
   */
  public abstract void setDisconnectLayoutVisible(ObservableBoolean disconnectLayoutVisible);
}
