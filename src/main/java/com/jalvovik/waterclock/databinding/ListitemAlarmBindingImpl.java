/*
 * Concrete binding for one alarm list item: it keeps the model's visible time in the item's text
 * view. setModel stores the model, marks the model bit dirty and requests a rebind.
 * executeBindings later takes a snapshot of the flags, clears them and copies the text.
 * invalidateAll uses a second bit so that a full refresh runs the same path even when the model is
 * unchanged. Every read and write of the flags happens under the lock on this.
 */
package com.jalvovik.waterclock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.alarms.AlarmModel;

public class ListitemAlarmBindingImpl extends ListitemAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two buttons have ids; the text view in slot 1 is found through its layout tag
        // and is kept in a private field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ListitemAlarmBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, text view and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListitemAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to find this view so that it no longer marks a bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, separate from the model bit 0x1; either one
                // makes executeBindings update the text.
                mDirtyFlags = 0x2L;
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
        // 2 is the id setModel passes to notifyPropertyChanged, so it names the model property;
        // any other id is refused with false.
        if (2 == variableId) {
            setModel((AlarmModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AlarmModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any bit already pending, such as a full refresh not yet run.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first, then the rebind is scheduled, so the text changes on the next
        // binding pass, not at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setModel racing with this pass
        // sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelVisibleTime = null;
        AlarmModel model = mModel;

        // Mask 0x3 covers both bits: after setModel the flags are 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2; both are non-zero, so the text is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the time stays null, so the text view is given null.
                if (model != null) {
                    // read model.visibleTime
                    modelVisibleTime = model.getVisibleTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as the read, so a pass with neither bit set leaves the text
            // untouched.
            TextViewBindingAdapter.setText(this.mboundView1, modelVisibleTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
