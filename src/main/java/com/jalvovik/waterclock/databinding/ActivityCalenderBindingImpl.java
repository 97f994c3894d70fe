/*
 * Concrete binding for activity_calender, built by DataBinderMapperImpl. mapBindings walks the
 * inflated tree and fills a four-slot array. Slot 0 is the root LinearLayout, and slots 1 to 3 are
 * the views whose ids appear in sViewsWithIds. Dirty flags record pending bindings. The layout has
 * no expressions, so executeBindings only clears them.
 */
package com.jalvovik.waterclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvovik.waterclock.R;

/**
 * Binds activity_calender to a CalenderActivity. The layout has no listeners or expressions, so
 * the activity variable is only stored.
 */
public class ActivityCalenderBindingImpl extends ActivityCalenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calenderToolBar, 1);
        sViewsWithIds.put(R.id.cv, 2);
        sViewsWithIds.put(R.id.lineChart, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCalenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCalenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.CalendarView) bindings[2]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/..._0" tag from the root view. setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the "null" entry of the mapping below. Flag 0x1L, for activity,
                // is never set, because setActivity does not touch the flags.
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
        // Variable id 1 is "activity", as in the mapper's BR_NAMES. Any other id returns false to
        // report that nothing was set.
        if (1 == variableId) {
            setActivity((com.jalvovik.waterclock.activities.CalenderActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.jalvovik.waterclock.activities.CalenderActivity Activity) {
        // Only stored: no flag is set and no rebind is requested, since no view reads the
        // activity.
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so a pending rebind just clears the flags and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
