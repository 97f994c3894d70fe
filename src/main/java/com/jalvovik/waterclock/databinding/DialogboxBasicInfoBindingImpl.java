/*
 * Concrete binding for the basic-info dialog. It finds all thirteen views in one pass at
 * construction and keeps a dirty-flag word for the rebind cycle. The layout binds no variables, so
 * invalidateAll sets one bit and requests a rebind, and executeBindings clears it.
 * hasPendingBindings reports whether the bit is still set, and all three use the same lock on
 * this.
 */
package com.jalvovik.waterclock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvovik.waterclock.R;

public class DialogboxBasicInfoBindingImpl extends DialogboxBasicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order: root scroll view at 0, then the inner layout at 1 through the
        // ok button at 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.txt_1, 2);
        sViewsWithIds.put(R.id.btn_female, 3);
        sViewsWithIds.put(R.id.btn_male, 4);
        sViewsWithIds.put(R.id.txt_2, 5);
        sViewsWithIds.put(R.id.et_bodyweight, 6);
        sViewsWithIds.put(R.id.sp_bodyWeight, 7);
        sViewsWithIds.put(R.id.txt_3, 8);
        sViewsWithIds.put(R.id.et_height, 9);
        sViewsWithIds.put(R.id.sp_bodyHeight, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_ok, 12);
    }

    public DialogboxBasicInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogboxBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's argument order; for example btnCancel comes first but
        // reads slot 11, and scrollView reads slot 0, the root.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[11]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (MaterialButton) bindings[12]
            , (EditText) bindings[6]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (Spinner) bindings[10]
            , (Spinner) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the root's identifying tag before setRootTag stores this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since no variable exists to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
