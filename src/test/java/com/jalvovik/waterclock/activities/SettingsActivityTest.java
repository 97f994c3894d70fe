/*
 * Drives the settings screen under Robolectric: the profile dialog, the choice between the
 * standard and custom goal, the custom volume and reminder text dialogs, and the two switches.
 * Every dialog follows one pattern, checked with ok(): OK either shows a toast and leaves the
 * dialog open, or saves the value, closes the dialog and updates a label on the screen.
 * Preferences are written before start() where the screen must read them on opening, and are read
 * back after each save.
 */
package com.jalvovik.waterclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.TestSupport;
import com.jalvovik.waterclock.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private PreferenceHelper preferences;
    private SettingsActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    private void start() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Presses OK; returns the toast it showed, if the dialog stayed open. */
    private static String ok(Dialog dialog) {
        // Clears earlier toasts so a stale message can't pass for this click's result. A null
        // return means the dialog closed, which is the success case.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog.isShowing() ? ShadowToast.getTextOfLatestToast() : null;
    }

    /**
     * Fills in weight, height and the weight unit spinner, whose index 0 is treated as kilograms
     * and any other index as pounds (see aWeightNotInKilogramsIsTakenAsPounds). The gender is left
     * as the dialog set it, and the dialog is left open for ok().
     */
    private Dialog openProfile(String weight, String height, int weightUnit) {
        activity.findViewById(R.id.btn_enterBasic).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_bodyweight, weight);
        type(dialog, R.id.et_height, height);
        ((Spinner) dialog.findViewById(R.id.sp_bodyWeight)).setSelection(weightUnit);
        return dialog;
    }

    @Test
    public void theProfileDialogChecksItsFieldsThenSavesTheProfileAndTheVolume() {
        preferences.saveBodyWeight("65");
        preferences.saveGender("Female");
        start();
        // Both the layout and the button open the profile dialog, and the dialog is prefilled from
        // the saved weight and gender.
        activity.findViewById(R.id.layout_enterBasic).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("65", ((EditText) dialog.findViewById(R.id.et_bodyweight)).getText().toString());
        assertTrue(((RadioButton) dialog.findViewById(R.id.btn_female)).isChecked());

        // Checks run in order, and each failure keeps the dialog open: an empty weight, then a
        // weight out of range (1000) or not a number ("."), then a missing height.
        type(dialog, R.id.et_bodyweight, "");
        assertEquals("Enter Body Weight", ok(dialog));
        type(dialog, R.id.et_bodyweight, "1000");
        assertEquals("Enter Valid Body Weight", ok(dialog));
        type(dialog, R.id.et_bodyweight, ".");
        assertEquals("Enter Valid Body Weight", ok(dialog));
        type(dialog, R.id.et_bodyweight, "70");
        assertEquals("Enter Your Height", ok(dialog));
        type(dialog, R.id.et_height, "175");
        // Switching to male before saving changes the result: 70 kg and 175 cm save 3042 ml.
        dialog.findViewById(R.id.btn_male).performClick();
        assertEquals(null, ok(dialog));

        // One save writes the same amount to both the standard and custom volume, and updates all
        // five labels, with "kg" and "cm" units.
        assertEquals(3042, preferences.getVolume());
        assertEquals(3042, preferences.getCustomVolume());
        assertEquals("Male", label(R.id.tv_gender_val));
        assertEquals("70 kg", label(R.id.tv_bodyweight_val));
        assertEquals("175 cm", label(R.id.tv_height_val));
        assertEquals("3042 ml", label(R.id.tv_volume_val));
        assertEquals("3042 ml", label(R.id.tv_custom_volume_val));
    }

    @Test
    public void aWeightNotInKilogramsIsTakenAsPounds() {
        start();
        // Spinner index 1 saves the weight as pounds, so the label reads "154 lbs". With a height
        // of "6" the volume comes out at 3036 ml.
        assertEquals(null, ok(openProfile("154", "6", 1)));
        assertEquals(3036, preferences.getVolume());
        assertEquals("154 lbs", label(R.id.tv_bodyweight_val));
    }

    @Test
    public void theStandardGoalNeedsAProfile() {
        preferences.setRADIO_SELECTED("custom");
        start();
        RadioButton standard = activity.findViewById(R.id.tv_volume);
        RadioButton custom = activity.findViewById(R.id.tv_customVolume);
        // With no standard volume saved, choosing standard shows a toast and keeps the custom
        // choice, both on screen and in preferences.
        standard.performClick();
        assertEquals("You Have to Enter Details ", ShadowToast.getTextOfLatestToast());
        assertTrue(custom.isChecked());
        assertEquals("custom", preferences.getRADIO_SELECTED());

        // Once a standard volume exists, both radio buttons switch the saved choice freely.
        preferences.saveStandardVolume(2000);
        standard.performClick();
        assertEquals("standard", preferences.getRADIO_SELECTED());
        custom.performClick();
        assertEquals("custom", preferences.getRADIO_SELECTED());
    }

    @Test
    public void theCustomVolumeDialogSavesTheVolume() {
        preferences.saveCustomVolume(1500);
        start();
        activity.findViewById(R.id.tv_custom_volume_val).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1500", ((EditText) dialog.findViewById(R.id.et_value)).getText().toString());
        // An empty value and a value of only spaces are both rejected with the same toast.
        type(dialog, R.id.et_value, "");
        assertEquals("Enter Value", ok(dialog));
        type(dialog, R.id.et_value, "   ");
        assertEquals("Enter Value", ok(dialog));
        type(dialog, R.id.et_value, "2500");
        assertEquals(null, ok(dialog));
        assertEquals(2500, preferences.getCustomVolume());
        assertEquals("2500 ml", label(R.id.tv_custom_volume_val));
    }

    @Test
    public void theReminderTextDialogSavesTheTrimmedText() {
        start();
        activity.findViewById(R.id.tv_remindText_val).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(preferences.getReminderText(),
                ((EditText) dialog.findViewById(R.id.et_message)).getText().toString());
        type(dialog, R.id.et_message, "");
        assertEquals("Enter Reminder Text", ok(dialog));
        // The saved text has its leading and trailing spaces removed, both in preferences and on
        // the label.
        type(dialog, R.id.et_message, "  Drink up  ");
        assertEquals(null, ok(dialog));
        assertEquals("Drink up", preferences.getReminderText());
        assertEquals("Drink up", label(R.id.tv_remindText_val));
    }

    @Test
    public void theSwitchesSaveRemindersAndDarkMode() {
        start();
        // Each click flips the reminder preference, so two clicks return it to off.
        activity.findViewById(R.id.switch_remind).performClick();
        assertTrue(preferences.isReminderOn());
        activity.findViewById(R.id.switch_remind).performClick();
        assertFalse(preferences.isReminderOn());

        // The dark mode switch only saves the preference. A main screen built afterwards reads it
        // and uses the dark style and the dark settings icon.
        activity.findViewById(R.id.darkModeSwitch).performClick();
        assertTrue(preferences.getTheme());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.style.darkTheme, (int) shadowOf(main).callGetThemeResId());
        assertEquals(R.drawable.settingdark,
                shadowOf(main.findViewById(R.id.btn_settings).getBackground()).getCreatedFromResId());
    }
}
