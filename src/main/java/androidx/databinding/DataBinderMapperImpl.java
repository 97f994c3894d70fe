/*
 * Maps layout resource ids to the generated binding classes for data binding. getDataBinder finds
 * layoutId in LAYOUT_IDS, checks that the view's tag is "layout/<name>_0" for that slot, and
 * builds the Impl chosen by the same index. LAYOUTS, LAYOUT_IDS and the switch cases are parallel:
 * position i names one layout in all three. getLayoutId does the reverse lookup from a tag to an
 * id, and convertBrIdToString turns a variable id into its name.
 */
package androidx.databinding;

import android.view.View;

import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.databinding.ActivityCalenderBindingImpl;
import com.jalvovik.waterclock.databinding.ActivityMainBindingImpl;
import com.jalvovik.waterclock.databinding.ActivitySettingsBindingImpl;
import com.jalvovik.waterclock.databinding.DialogUpdateReminderTextBindingImpl;
import com.jalvovik.waterclock.databinding.DialogboxBasicInfoBindingImpl;
import com.jalvovik.waterclock.databinding.ListitemAlarmBindingImpl;

/**
 * Found by name by DataBindingUtil. Maps each layout that has a binding class to its Impl, checking
 * the "layout/NAME_0" tag that the layout's root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Index i here, index i in LAYOUT_IDS and case i of the switch must all name the same layout.
     * Reordering one of them alone would build the wrong binding class for a layout.
     */
    private static final String[] LAYOUTS = {"activity_main", "activity_settings",
            "activity_calender", "listitem_alarm", "dialogbox_basic_info",
            "dialog_update_reminder_text"};
    private static final int[] LAYOUT_IDS = {R.layout.activity_main, R.layout.activity_settings,
            R.layout.activity_calender, R.layout.listitem_alarm, R.layout.dialogbox_basic_info,
            R.layout.dialog_update_reminder_text};
    // Variable ids: 1 is "activity" and 2 is "model", as the binding classes use them.
    private static final String[] BR_NAMES = {"_all", "activity", "model"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear search over the six ids. An id with no binding class runs index up to
        // LAYOUT_IDS.length, and the method returns null.
        int index = 0;
        while (index < LAYOUT_IDS.length && LAYOUT_IDS[index] != layoutId) {
            index++;
        }
        if (index == LAYOUT_IDS.length) {
            return null;
        }
        Object tag = view.getTag();
        // For listitem_alarm the index is 3 and the expected tag is "layout/listitem_alarm_0". A
        // null tag, or the tag of another layout, throws.
        if (!("layout/" + LAYOUTS[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + LAYOUTS[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0:
                return new ActivityMainBindingImpl(component, view);
            case 1:
                return new ActivitySettingsBindingImpl(component, view);
            case 2:
                return new ActivityCalenderBindingImpl(component, view);
            case 3:
                return new ListitemAlarmBindingImpl(component, view);
            case 4:
                return new DialogboxBasicInfoBindingImpl(component, view);
            // After the bounds check the index is 0 to 5, so default covers only index 5,
            // dialog_update_reminder_text.
            default:
                return new DialogUpdateReminderTextBindingImpl(component, view);
        }
    }

    /** None of the layouts has a merge root. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag matches no entry, because equals on the built string is false, and
        // the method falls through to 0.
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (("layout/" + LAYOUTS[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Negative ids and ids past the array return null. Id 0 maps to "_all".
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
