/*
 * Exposes the thirteen views of the basic-info dialog layout and builds the binding by inflating
 * that layout or by attaching to a view already inflated from it. The views are two radio buttons,
 * two edit texts, two spinners, three text views and two material buttons, all inside a scroll
 * view. Each overload without a component forwards to its deprecated twin with the default
 * component from DataBindingUtil. That twin passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass finds every view once and
 * hands them to the constructor, so none is reassigned later.
 */
package com.jalvovik.waterclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvovik.waterclock.R;

public abstract class DialogboxBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RadioButton btnFemale;

  @NonNull
  public final RadioButton btnMale;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final EditText etBodyweight;

  @NonNull
  public final EditText etHeight;

  /**
   * An inner container, not the root; the scroll view is the root of the tree.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spBodyHeight;

  @NonNull
  public final Spinner spBodyWeight;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  /**
   * Views arrive in alphabetical field order, which differs from the order they appear in the
   * layout; a caller must keep this order or the wrong widget lands in a field of the same type,
   * such as the two spinners.
   */
  protected DialogboxBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, RadioButton btnFemale, RadioButton btnMale, MaterialButton btnOk,
      EditText etBodyweight, EditText etHeight, LinearLayout layoutMain, ScrollView scrollView,
      Spinner spBodyHeight, Spinner spBodyWeight, TextView txt1, TextView txt2, TextView txt3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnOk = btnOk;
    this.etBodyweight = etBodyweight;
    this.etHeight = etHeight;
    this.layoutMain = layoutMain;
    this.scrollView = scrollView;
    this.spBodyHeight = spBodyHeight;
    this.spBodyWeight = spBodyWeight;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @NonNull
  public static DialogboxBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogboxBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogboxBasicInfoBinding>inflateInternal(inflater, R.layout.dialogbox_basic_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogboxBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogboxBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the tree comes back detached.
    return ViewDataBinding.<DialogboxBasicInfoBinding>inflateInternal(inflater, R.layout.dialogbox_basic_info, null, false, component);
  }

  public static DialogboxBasicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogboxBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this dialog layout.
    return (DialogboxBasicInfoBinding)bind(component, view, R.layout.dialogbox_basic_info);
  }
}
