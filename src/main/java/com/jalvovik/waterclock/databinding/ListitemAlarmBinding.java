/*
 * Gives typed access to the two buttons of one alarm list item and holds the alarm model shown by
 * that item. The item is built by inflating its layout or by attaching to a view already inflated
 * from it. Overloads without a component forward to their deprecated twins with DataBindingUtil's
 * default component. setModel is left to a subclass, which stores the model and schedules the view
 * update.
 */
package com.jalvovik.waterclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.alarms.AlarmModel;

public abstract class ListitemAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @Bindable
  protected AlarmModel mModel;

  protected ListitemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, ImageButton btnEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  /**
   * Implementations must store the model and schedule a rebind so the item's text follows it.
   */
  public abstract void setModel(@Nullable AlarmModel model);

  @Nullable
  public AlarmModel getModel() {
    // Null until a model has been set, and again after setModel(null).
    return mModel;
  }

  @NonNull
  public static ListitemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemAlarmBinding>inflateInternal(inflater, R.layout.listitem_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree comes back detached, which suits list items handed to a parent later.
    return ViewDataBinding.<ListitemAlarmBinding>inflateInternal(inflater, R.layout.listitem_alarm, null, false, component);
  }

  public static ListitemAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from the alarm item layout.
    return (ListitemAlarmBinding)bind(component, view, R.layout.listitem_alarm);
  }
}
