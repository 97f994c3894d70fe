/*
 * Base binding for activity_main. It holds one public final field per view of the layout that has
 * an id, each set once by the constructor, plus the protected MainActivity variable. The concrete
 * ActivityMainBindingImpl, which DataBinderMapperImpl builds, passes the views from its
 * mapBindings array into this constructor in the parameter order. The static factories mirror
 * those of the other bindings. The inflate overloads inflate R.layout.activity_main through
 * inflateInternal, and the bind overloads wrap a view that is already inflated. Every overload
 * without a component uses DataBindingUtil.getDefaultComponent(), and bind throws when the view's
 * tag is not "layout/activity_main_0".
 */
package com.jalvovik.waterclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.activities.MainActivity;

/**
 * Holds one final reference per view of activity_main plus the bindable MainActivity.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The banner view. AdsManager.createAndShowBanner loads an ad request into a view like this one.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btn180ml;

  @NonNull
  public final ImageButton btn30ml;

  @NonNull
  public final ImageButton btn360ml;

  @NonNull
  public final ImageButton btnCalender;

  @NonNull
  public final ImageButton btnCustomMl;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ImageView dropImage;

  @NonNull
  public final CardView ivDrop;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layout180ml;

  @NonNull
  public final RelativeLayout layout30ml;

  @NonNull
  public final RelativeLayout layout360ml;

  @NonNull
  public final RelativeLayout layoutCustomML;

  @NonNull
  public final ConstraintLayout layoutPercentage;

  @NonNull
  public final TextView oneEighty;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView thirtyText;

  @NonNull
  public final TextView threeSixty;

  /**
   * StartApp prints the text of tv_percentage and tv_progressText, the layout ids behind this
   * field and tvProgressText.
   */
  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvProgressText;

  /**
   * Declared as a plain View, so code that needs a more specific type must cast it.
   */
  @NonNull
  public final View viewPercentage;

  @Bindable
  protected MainActivity mActivity;

  /**
   * Parameters are in alphabetical field order; the subclass passes the views in exactly this
   * order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageButton btn180ml, ImageButton btn30ml, ImageButton btn360ml,
      ImageButton btnCalender, ImageButton btnCustomMl, ImageButton btnSettings,
      ImageView dropImage, CardView ivDrop, LinearLayout layout, RelativeLayout layout180ml,
      RelativeLayout layout30ml, RelativeLayout layout360ml, RelativeLayout layoutCustomML,
      ConstraintLayout layoutPercentage, TextView oneEighty, TextView other, TextView thirtyText,
      TextView threeSixty, TextView tvPercentage, TextView tvProgressText, View viewPercentage) {
    // The fields are final and set only here. A change to the layout's ids changes this parameter
    // list and the subclass call together.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btn180ml = btn180ml;
    this.btn30ml = btn30ml;
    this.btn360ml = btn360ml;
    this.btnCalender = btnCalender;
    this.btnCustomMl = btnCustomMl;
    this.btnSettings = btnSettings;
    this.dropImage = dropImage;
    this.ivDrop = ivDrop;
    this.layout = layout;
    this.layout180ml = layout180ml;
    this.layout30ml = layout30ml;
    this.layout360ml = layout360ml;
    this.layoutCustomML = layoutCustomML;
    this.layoutPercentage = layoutPercentage;
    this.oneEighty = oneEighty;
    this.other = other;
    this.thirtyText = thirtyText;
    this.threeSixty = threeSixty;
    this.tvPercentage = tvPercentage;
    this.tvProgressText = tvProgressText;
    this.viewPercentage = viewPercentage;
  }

  public abstract void setActivity(@Nullable MainActivity Activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root view gets layout params from root but
    // is not attached to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the mapper returns ActivityMainBindingImpl for
    // R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
