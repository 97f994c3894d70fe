/*
 * Connects the main screen's views to a MainActivity so that ten clickable buttons and layouts all
 * forward their clicks to the activity's onClick. The public constructor has mapBindings collect
 * the views into a 23-slot array. The private constructor hands the slots to ActivityMainBinding,
 * clears the lookup tags, creates one OnClickListener per clickable view and calls invalidateAll,
 * which sets dirty flag 0x2 so the next executeBindings attaches the listeners. setActivity only
 * stores the activity and sets flag 0x1. A click reads mActivity at that moment through
 * _internalCallbackOnClick, so the activity may be set before or after binding.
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
 * Every OnClickListener built with this as its listener reports back through
 * _internalCallbackOnClick, passing the numeric id it was given.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slots 11 to 22 are views found by
        // id, while slots 0 to 10 are the tagged views that mapBindings locates by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_progressText, 11);
        sViewsWithIds.put(R.id.iv_drop, 12);
        sViewsWithIds.put(R.id.dropImage, 13);
        sViewsWithIds.put(R.id.layout_percentage, 14);
        sViewsWithIds.put(R.id.view_percentage, 15);
        sViewsWithIds.put(R.id.tv_percentage, 16);
        sViewsWithIds.put(R.id.adView, 17);
        sViewsWithIds.put(R.id.layout, 18);
        sViewsWithIds.put(R.id.thirtyText, 19);
        sViewsWithIds.put(R.id.oneEighty, 20);
        sViewsWithIds.put(R.id.threeSixty, 21);
        sViewsWithIds.put(R.id.other, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The number in each listener field's name equals the source id it is built with and the
     * bindings slot of the view it is attached to; for example, mCallback6 has id 6 and goes on
     * btn180ml from slot 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 covers slots 0 through 22, and 22 is the highest slot used in sViewsWithIds
        // and in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. The argument order must match ActivityMainBinding's
        // constructor, because six ImageButtons share a type and a swap would still compile.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            );
        // The tags only served to let mapBindings find these views, so they are cleared once each
        // view sits in its field.
        this.btn180ml.setTag(null);
        this.btn30ml.setTag(null);
        this.btn360ml.setTag(null);
        this.btnCalender.setTag(null);
        this.btnCustomMl.setTag(null);
        this.btnSettings.setTag(null);
        this.layout180ml.setTag(null);
        this.layout30ml.setTag(null);
        this.layout360ml.setTag(null);
        this.layoutCustomML.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which is how DataBindingUtil finds an existing
        // binding for that view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback9 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, the pass that attaches the listeners created just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the all-ones starting value of mDirtyFlags
                // becomes just 0x2, the flag that makes executeBindings reattach every listener.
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
        if (1 == variableId) {
            setActivity((com.jalvovik.waterclock.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.jalvovik.waterclock.activities.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 0x1 alone triggers no work in executeBindings, because listeners read mActivity
            // when clicked, so changing the activity needs no reattachment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that flags set by another thread after this point
        // start another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvovik.waterclock.activities.MainActivity activity = mActivity;

        // Only full invalidation, from the constructor or a later invalidateAll, attaches
        // listeners; setting the activity alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btn180ml.setOnClickListener(mCallback6);
            this.btn30ml.setOnClickListener(mCallback4);
            this.btn360ml.setOnClickListener(mCallback8);
            this.btnCalender.setOnClickListener(mCallback1);
            this.btnCustomMl.setOnClickListener(mCallback10);
            this.btnSettings.setOnClickListener(mCallback2);
            this.layout180ml.setOnClickListener(mCallback5);
            this.layout30ml.setOnClickListener(mCallback3);
            this.layout360ml.setOnClickListener(mCallback7);
            this.layoutCustomML.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 10 all fall through to one body, so the activity must tell the clickable views
        // apart by the View passed to onClick.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                // localize variables for thread safety
                // activity
                com.jalvovik.waterclock.activities.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // mActivity is read once into a local; while no activity is set, or after it is
                // set to null, a click is silently dropped.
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
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
