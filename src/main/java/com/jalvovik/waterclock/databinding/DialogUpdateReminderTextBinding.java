/*
 * Gives typed access to the views of the reminder-text dialog layout and builds the binding either
 * by inflating that layout or by attaching to a view already inflated from it. Each overload
 * without a component forwards to its deprecated twin with the default component from
 * DataBindingUtil. That twin hands the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A subclass finds the views and passes them to the constructor once, so the
 * fields never change afterwards.
 */
package com.jalvovik.waterclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvovik.waterclock.R;

public abstract class DialogUpdateReminderTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * The superclass takes the component, root and count of observed fields first; the five views
   * then arrive in the order cancel, ok, message, main layout, title, and each must be non-null as
   * marked.
   */
  protected DialogUpdateReminderTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnOk, EditText etMessage,
      ConstraintLayout layoutMain, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etMessage = etMessage;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogUpdateReminderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateReminderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateReminderTextBinding>inflateInternal(inflater, R.layout.dialog_update_reminder_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateReminderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateReminderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned tree is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<DialogUpdateReminderTextBinding>inflateInternal(inflater, R.layout.dialog_update_reminder_text, null, false, component);
  }

  public static DialogUpdateReminderTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateReminderTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout, since the layout id
    // decides which binding class is built.
    return (DialogUpdateReminderTextBinding)bind(component, view, R.layout.dialog_update_reminder_text);
  }
}
