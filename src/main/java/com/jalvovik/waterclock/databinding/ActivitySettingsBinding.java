/*
 * Declares the settings screen's binding: one final reference per view of
 * R.layout.activity_settings, the bound SettingsActivity, and static factories that inflate that
 * layout or bind an already inflated view. The constructor only stores the views it is handed;
 * ActivitySettingsBindingImpl finds them, calls it and supplies setActivity. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which end in ViewDataBinding's inflateInternal or bind.
 */
package com.jalvovik.waterclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.activities.SettingsActivity;

/**
 * Abstract so that only a subclass that implements setActivity, such as
 * ActivitySettingsBindingImpl, can be created.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, assigned once by the constructor from the array slots
   * the subclass casts.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageButton btnAddTime;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnEnterBasic;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView cl1;

  @NonNull
  public final CardView cl2;

  @NonNull
  public final CardView cl3;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final RelativeLayout layoutAddTime;

  @NonNull
  public final RelativeLayout layoutEnterBasic;

  /**
   * The three NumberPickers are held only as references here; nothing in this binding sets their
   * values or listeners.
   */
  @NonNull
  public final NumberPicker npAmPm;

  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvAlarms;

  @NonNull
  public final Toolbar settingToolBar;

  @NonNull
  public final SwitchCompat switchRemind;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvBodyweight;

  @NonNull
  public final TextView tvBodyweightVal;

  /**
   * tvCustomVolume and tvVolume are RadioButtons, unlike the other tv-prefixed fields, which are
   * TextViews.
   */
  @NonNull
  public final RadioButton tvCustomVolume;

  @NonNull
  public final TextView tvCustomVolumeVal;

  @NonNull
  public final TextView tvDarkmode;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderVal;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightVal;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindText;

  @NonNull
  public final TextView tvRemindTextVal;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final RadioButton tvVolume;

  @NonNull
  public final TextView tvVolumeVal;

  /**
   * Read at click time by ActivitySettingsBindingImpl, which assigns it in setActivity under
   * variable id 1.
   */
  @Bindable
  protected SettingsActivity mActivity;

  /**
   * The argument order must match the subclass's super call exactly. Many parameters share a type
   * (TextView, CardView, NumberPicker), so a swap still compiles but wires the wrong view to the
   * field.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout bottomSheet, ImageButton btnAddTime, Button btnCancel,
      ImageButton btnEnterBasic, Button btnOk, CardView cl1, CardView cl2, CardView cl3,
      CoordinatorLayout coordinatorLayout, SwitchCompat darkModeSwitch,
      RelativeLayout layoutAddTime, RelativeLayout layoutEnterBasic, NumberPicker npAmPm,
      NumberPicker npHours, NumberPicker npMinutes, RadioGroup radioGroup, RecyclerView rvAlarms,
      Toolbar settingToolBar, SwitchCompat switchRemind, TextView tvAddTime, TextView tvBasic,
      TextView tvBodyweight, TextView tvBodyweightVal, RadioButton tvCustomVolume,
      TextView tvCustomVolumeVal, TextView tvDarkmode, TextView tvGender, TextView tvGenderVal,
      TextView tvHeight, TextView tvHeightVal, TextView tvRemind, TextView tvRemindText,
      TextView tvRemindTextVal, TextView tvSetting, RadioButton tvVolume, TextView tvVolumeVal) {
    // The subclass passes 0 as _localFieldCount, so the base watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.btnAddTime = btnAddTime;
    this.btnCancel = btnCancel;
    this.btnEnterBasic = btnEnterBasic;
    this.btnOk = btnOk;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.coordinatorLayout = coordinatorLayout;
    this.darkModeSwitch = darkModeSwitch;
    this.layoutAddTime = layoutAddTime;
    this.layoutEnterBasic = layoutEnterBasic;
    this.npAmPm = npAmPm;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.radioGroup = radioGroup;
    this.rvAlarms = rvAlarms;
    this.settingToolBar = settingToolBar;
    this.switchRemind = switchRemind;
    this.tvAddTime = tvAddTime;
    this.tvBasic = tvBasic;
    this.tvBodyweight = tvBodyweight;
    this.tvBodyweightVal = tvBodyweightVal;
    this.tvCustomVolume = tvCustomVolume;
    this.tvCustomVolumeVal = tvCustomVolumeVal;
    this.tvDarkmode = tvDarkmode;
    this.tvGender = tvGender;
    this.tvGenderVal = tvGenderVal;
    this.tvHeight = tvHeight;
    this.tvHeightVal = tvHeightVal;
    this.tvRemind = tvRemind;
    this.tvRemindText = tvRemindText;
    this.tvRemindTextVal = tvRemindTextVal;
    this.tvSetting = tvSetting;
    this.tvVolume = tvVolume;
    this.tvVolumeVal = tvVolumeVal;
  }

  /**
   * Abstract because the subclass must also mark its dirty flag and request a rebind, not just
   * store the field.
   */
  public abstract void setActivity(@Nullable SettingsActivity Activity);

  @Nullable
  public SettingsActivity getActivity() {
    // Null until setActivity is called with an activity.
    return mActivity;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only to build layout parameters and
    // returns the layout unattached.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Binds a view already inflated from R.layout.activity_settings instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
