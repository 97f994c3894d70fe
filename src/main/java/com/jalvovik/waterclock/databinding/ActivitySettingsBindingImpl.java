/*
 * Connects the settings screen's views to a SettingsActivity so that eight clickable views forward
 * their clicks to its onClick. The public constructor has mapBindings fill a 37-slot array. The
 * private constructor passes the slots to ActivitySettingsBinding, clears the lookup tags, builds
 * eight OnClickListener objects with ids 1 to 8 and calls invalidateAll. The rebind pass attaches
 * the listeners whenever dirty flag 0x2 is set. setActivity just stores the activity and sets 0x1,
 * and each click reads the current activity through _internalCallbackOnClick.
 */
package com.jalvovik.waterclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.generated.callback.OnClickListener;

/**
 * Acts as the Listener that every OnClickListener built in the constructor calls back with its id.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 36 are views found by id; slots 0 to 8 are tagged views located by tag, the
        // ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.setting_toolBar, 10);
        sViewsWithIds.put(R.id.cl1, 11);
        sViewsWithIds.put(R.id.tv_basic, 12);
        sViewsWithIds.put(R.id.tv_gender, 13);
        sViewsWithIds.put(R.id.tv_gender_val, 14);
        sViewsWithIds.put(R.id.tv_bodyweight, 15);
        sViewsWithIds.put(R.id.tv_bodyweight_val, 16);
        sViewsWithIds.put(R.id.tv_height, 17);
        sViewsWithIds.put(R.id.tv_height_val, 18);
        sViewsWithIds.put(R.id.tv_volume_val, 19);
        sViewsWithIds.put(R.id.radio_group, 20);
        sViewsWithIds.put(R.id.tv_volume, 21);
        sViewsWithIds.put(R.id.tv_customVolume, 22);
        sViewsWithIds.put(R.id.cl2, 23);
        sViewsWithIds.put(R.id.tv_remind, 24);
        sViewsWithIds.put(R.id.switch_remind, 25);
        sViewsWithIds.put(R.id.tv_remindText, 26);
        sViewsWithIds.put(R.id.tv_addTime, 27);
        sViewsWithIds.put(R.id.rv_alarms, 28);
        sViewsWithIds.put(R.id.cl3, 29);
        sViewsWithIds.put(R.id.tv_setting, 30);
        sViewsWithIds.put(R.id.tv_darkmode, 31);
        sViewsWithIds.put(R.id.darkModeSwitch, 32);
        sViewsWithIds.put(R.id.bottom_sheet, 33);
        sViewsWithIds.put(R.id.np_amPm, 34);
        sViewsWithIds.put(R.id.np_hours, 35);
        sViewsWithIds.put(R.id.np_minutes, 36);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener field's number minus 10 is its source id, and that id equals the slot of the
     * view it is attached to; for example, mCallback15 has id 5 and goes on layoutAddTime, slot 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 37 covers slots 0 through 36, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivitySettingsBinding's constructor order; coordinatorLayout, slot 0,
        // is the root and is tagged, yet it gets no listener.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.NumberPicker) bindings[34]
            , (android.widget.NumberPicker) bindings[35]
            , (android.widget.NumberPicker) bindings[36]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that mapBindings used to find slots 0 to 8, now that each view sits in
        // its field.
        this.btnAddTime.setTag(null);
        this.btnCancel.setTag(null);
        this.btnEnterBasic.setTag(null);
        this.btnOk.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.layoutAddTime.setTag(null);
        this.layoutEnterBasic.setTag(null);
        this.tvCustomVolumeVal.setTag(null);
        this.tvRemindTextVal.setTag(null);
        // Records this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 7);
        mCallback15 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 6);
        mCallback14 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 8);
        // Schedules the first rebind, the pass that attaches the eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the all-ones starting value of mDirtyFlags is
                // replaced by 0x2 alone, the only flag executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, including 0x1 from setActivity, counts as pending, even though flag
            // 0x1 alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id returns false so the caller knows this
        // layout has no such variable. A value of another type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setActivity((com.jalvovik.waterclock.activities.SettingsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.jalvovik.waterclock.activities.SettingsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No listener is reattached for flag 0x1 alone; a new activity takes effect at the
            // next click because the callback reads mActivity then.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered for property changes that variable 1 changed, then schedules
        // a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so that a flag set by another thread afterwards triggers a
        // later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvovik.waterclock.activities.SettingsActivity activity = mActivity;

        // Runs only after invalidateAll; for example, btnCancel in slot 7 gets mCallback17, whose
        // id 7 leads to the shared branch below.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAddTime.setOnClickListener(mCallback16);
            this.btnCancel.setOnClickListener(mCallback17);
            this.btnEnterBasic.setOnClickListener(mCallback12);
            this.btnOk.setOnClickListener(mCallback18);
            this.layoutAddTime.setOnClickListener(mCallback15);
            this.layoutEnterBasic.setOnClickListener(mCallback11);
            this.tvCustomVolumeVal.setOnClickListener(mCallback13);
            this.tvRemindTextVal.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 8 share one branch, so SettingsActivity.onClick must tell the views apart by
        // the View it receives.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                // localize variables for thread safety
                // activity
                com.jalvovik.waterclock.activities.SettingsActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // With no activity set, or after setActivity(null), the click is dropped without
                // error.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is no field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
