/*
 * Abstract base for the settings screen binding: it keeps the theme, location and clock rows, the
 * theme radio buttons, three switches and the two included overlay bindings. It also declares
 * setters for the view model, the connection state and two observable flags. A subclass maps its
 * views, passes them in this constructor's order and implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeNumMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

import viewmodel.ActionsViewModel;
import app.viewmodel.ConnectionState;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowTheme;

  @NonNull
  public final TimeRegularTextView cityName;

  @NonNull
  public final ConstraintLayout containerTheme;

  @NonNull
  public final TimeMediumTextView themeName;

  @NonNull
  public final AbstractDisconnectBinding disconnectLayout;

  @NonNull
  public final AbstractLoadingBinding loadingLayout;

  @NonNull
  public final ConstraintLayout parentLocation;

  @NonNull
  public final ConstraintLayout parentTheme;

  @NonNull
  public final TimeMediumTextView provinceName;

  @NonNull
  public final RadioButton radioWinter;

  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioSystemDefault;

  @NonNull
  public final RadioButton radioSpring;

  @NonNull
  public final RadioButton radioAutumn;

  @NonNull
  public final RadioButton radioSummer;

  @NonNull
  public final ConstraintLayout subParentClockDigital;

  @NonNull
  public final SwitchCompat switch24Hour;

  @NonNull
  public final SwitchCompat switchDigitalClock;

  @NonNull
  public final SwitchCompat switchNotification;

  /**
   * The bindable view model and state; like the two flags below, they hold the last value given to
   * a setter.
   */
  public ActionsViewModel settings;

  public ConnectionState state;
  public androidx.databinding.ObservableBoolean inAction;
  public androidx.databinding.ObservableBoolean status;

  /**
   * Many parameters share a type, so a subclass's casts must line up with this order. Several
   * names change on the way to fields: cityLocation to cityName, currentTheme to themeName,
   * proLocation to provinceName, and swDigital24, swDigitalShow and swNotification to
   * switch24Hour, switchDigitalClock and switchNotification.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowTheme, TimeRegularTextView cityLocation, ConstraintLayout containerTheme,
      TimeMediumTextView currentTheme, TimeRegularTextView descriptionDigitalShow,
      TimeRegularTextView descriptionNotification, View dividerDigital24, View dividerLocation,
      View dividerNotification, View dividerTheme, AbstractDisconnectBinding layoutDisconnect,
      AbstractLoadingBinding loadingLayout, TimeNumMediumTextView labelDigital24,
      TimeMediumTextView labelDigitalShow, TimeMediumTextView labelLocation,
      TimeMediumTextView labelNotification, TimeMediumTextView labelTheme,
      ConstraintLayout parentClockDigital, ConstraintLayout parentLocation,
      ConstraintLayout parentNotification, ConstraintLayout parentTheme,
      TimeMediumTextView proLocation, RadioButton rbBlue,
      RadioButton rbDark, RadioButton rbDefault,
      RadioButton rbGreen, RadioButton rbOrange, RadioButton rbPurple,
      RadioGroup rgTheme, ConstraintLayout subParentClockDigital, SwitchCompat swDigital24,
      SwitchCompat swDigitalShow, SwitchCompat swNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowTheme = arrowTheme;
    this.cityName = cityLocation;
    this.containerTheme = containerTheme;
    this.themeName = currentTheme;
    // The parameter layoutDisconnect fills the field disconnectLayout.
    this.disconnectLayout = layoutDisconnect;
    this.loadingLayout = loadingLayout;
    this.parentLocation = parentLocation;
    this.parentTheme = parentTheme;
    this.provinceName = proLocation;
    // Radio parameters are renamed as they are stored: rbBlue becomes radioWinter, rbDefault
    // radioSystemDefault, rbGreen radioSpring, rbOrange radioAutumn and rbPurple radioSummer,
    // while rbDark becomes radioDark.
    this.radioWinter = rbBlue;
    this.radioDark = rbDark;
    this.radioSystemDefault = rbDefault;
    this.radioSpring = rbGreen;
    this.radioAutumn = rbOrange;
    this.radioSummer = rbPurple;
    this.subParentClockDigital = subParentClockDigital;
    this.switch24Hour = swDigital24;
    this.switchDigitalClock = swDigitalShow;
    this.switchNotification = swNotification;
  }

  /**
   * The annotation allows null here.
   */
  public abstract void setSettings(@Nullable ActionsViewModel settings);

  public abstract void setState(@Nullable ConnectionState state);

  /**
   * The flags the included overlays follow; a rebind hands them on again.
   */
  public abstract void setInAction(androidx.databinding.ObservableBoolean inAction);

  /**
   * The second observable flag; how it is handled is left to the subclass.
   */
  public abstract void setStatus(androidx.databinding.ObservableBoolean status);
}
