/*
 * Base binding for activity_calender. It exposes the toolbar, the calendar view and the line chart
 * as final fields and holds the CalenderActivity variable. Each static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_calender. That goes
 * through DataBinderMapperImpl, which constructs ActivityCalenderBindingImpl. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.jalvovik.waterclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.activities.CalenderActivity;

/**
 * Holds the views of activity_calender plus the bindable CalenderActivity.
 */
public abstract class ActivityCalenderBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar calenderToolBar;

  @NonNull
  public final CalendarView cv;

  @NonNull
  public final LineChart lineChart;

  @Bindable
  protected CalenderActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields watched; the subclass passes 0. The views
   * are taken from the array that mapBindings filled.
   */
  protected ActivityCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar calenderToolBar, CalendarView cv, LineChart lineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calenderToolBar = calenderToolBar;
    this.cv = cv;
    this.lineChart = lineChart;
  }

  /**
   * Abstract so that the subclass decides what a new activity triggers.
   * ActivityCalenderBindingImpl only stores it.
   */
  public abstract void setActivity(@Nullable CalenderActivity Activity);

  @Nullable
  public CalenderActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root view gets layout params from root but
    // is not added to it.
    return ViewDataBinding.<ActivityCalenderBinding>inflateInternal(inflater, R.layout.activity_calender, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view receives no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityCalenderBinding>inflateInternal(inflater, R.layout.activity_calender, null, false, component);
  }

  public static ActivityCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the mapper, so a view whose tag is not "layout/activity_calender_0"
    // throws IllegalArgumentException.
    return (ActivityCalenderBinding)bind(component, view, R.layout.activity_calender);
  }
}
