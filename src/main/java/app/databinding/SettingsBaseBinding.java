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

/**
 * Base for the settings screen: close controls, two setting sections, six radio buttons, three
 * switches and included loading and disconnect layouts, driven by an ActionsViewModel and a
 * ConnectionState.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VARIANT = 0;
  @NonNull
  public final ImageView closeIcon;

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
  public final ConstraintLayout firstLayoutSetting;

  @NonNull
  public final ConstraintLayout secondLayoutSetting;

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

  public ActionsViewModel settings;

  public ConnectionState state;
  public androidx.databinding.ObservableBoolean inAction;
  public androidx.databinding.ObservableBoolean status;

  /**
   * Parameters are positional, and subclasses must pass views in exactly this order. The
   * layoutDisconnect argument is stored as disconnectLayout, while CalendarBaseBinding keeps the
   * name layoutDisconnect.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TimeRegularTextView closeText, ConstraintLayout closeTextLayout,
      TimeMediumTextView disappearSetting, TimeRegularTextView disturbSetting,
      TimeRegularTextView duringSetting, View lineNotif, View lineReminder, View lineSettingSound,
      View lineVerticalReminder, AbstractDisconnectBinding layoutDisconnect,
      AbstractLoadingBinding loadingLayout, TimeNumMediumTextView listSettingUnit,
      TimeMediumTextView listSettingDaily, TimeMediumTextView listSettingDisable,
      TimeMediumTextView listSettingEndAfter, TimeMediumTextView listSettingHint,
      ConstraintLayout listSettingLayoutNumberUnit, ConstraintLayout firstLayoutSetting,
      ConstraintLayout listSettingListSettingBefore, ConstraintLayout secondLayoutSetting,
      TimeMediumTextView settingLabel, RadioButton firstRadioButton,
      RadioButton secondRadioButton, RadioButton thirdRadioButton,
      RadioButton fourthRadioButton, RadioButton fifthRadioButton, RadioButton sixthRadioButton,
      RadioGroup radioSetting, ConstraintLayout settingLayout, SwitchCompat switchNotif,
      SwitchCompat switchReminder, SwitchCompat switchSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.cityName = closeText;
    this.containerTheme = closeTextLayout;
    this.themeName = disappearSetting;
    this.disconnectLayout = layoutDisconnect;
    this.loadingLayout = loadingLayout;
    this.firstLayoutSetting = firstLayoutSetting;
    this.secondLayoutSetting = secondLayoutSetting;
    this.provinceName = settingLabel;
    this.radioWinter = firstRadioButton;
    this.radioDark = secondRadioButton;
    this.radioSystemDefault = thirdRadioButton;
    this.radioSpring = fourthRadioButton;
    this.radioAutumn = fifthRadioButton;
    this.radioSummer = sixthRadioButton;
    this.subParentClockDigital = settingLayout;
    this.switch24Hour = switchNotif;
    this.switchDigitalClock = switchReminder;
    this.switchNotification = switchSound;
  }

  /**
   * Null is accepted. Implementations decide how the views react to a missing view model.
   */
  public abstract void setSettings(@Nullable ActionsViewModel settings);

  /**
   * Null is accepted here as well and is handed on to whatever consumes the state.
   */
  public abstract void setState(@Nullable ConnectionState state);

  /**
   * The flags the included overlays follow; a rebind hands them on again.
   */
  public abstract void setInAction(androidx.databinding.ObservableBoolean inAction);

  public abstract void setStatus(androidx.databinding.ObservableBoolean status);
}
