/*
 * Reads and writes the app's settings in the private SharedPreferences file
 * "water_clock_preferences". Each value has its own key constant, a getter with a fixed default,
 * and a setter that stores it with apply(). With apply() the new value is visible to later reads
 * at once and is written to disk in the background. No setter checks or converts its input.
 */
package com.jalvovik.waterclock.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one SharedPreferences file. Volumes are in ml; 0 means not set yet.
 */
public class PreferenceHelper {
    /**
     * Renaming this file or any key below makes the stored values unreadable, and the getters fall
     * back to their defaults.
     */
    private static final String PREFS_NAME = "water_clock_preferences";
    private static final String THEME = "THEME";
    private static final String RADIO_SELECTED = "RADIO_SELECTED";
    private static final String STANDARD_VOLUME = "STANDARD_VOLUME";
    private static final String CUSTOM_VOLUME = "CUSTOM_VOLUME";
    private static final String REMINDER_ON = "REMINDER_ON";
    private static final String BODY_WEIGHT = "BODY_WEIGHT";
    private static final String BODY_HEIGHT = "BODY_HEIGHT";
    private static final String WEIGHT_UNIT = "WEIGHT_UNIT";
    private static final String HEIGHT_UNIT = "HEIGHT_UNIT";
    private static final String GENDER = "GENDER";
    private static final String REMINDER_TEXT = "REMINDER_TEXT";

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Registers a listener for every later change. SharedPreferences holds it weakly, so the
     * caller must keep it alive.
     */
    public void setOnChange(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Holds only until the listener is collected, so an anonymous listener that is not stored
        // can stop firing.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /** true for the dark theme. */
    public boolean getTheme() {
        return preferences.getBoolean(THEME, false);
    }

    public void setTHEME(boolean dark) {
        // apply() rather than commit(): the write to disk is not awaited, and a failure is not
        // reported.
        preferences.edit().putBoolean(THEME, dark).apply();
    }

    /** "standard" or "custom": which volume is the daily goal. */
    public String getRADIO_SELECTED() {
        // Returns "standard" when nothing is saved. Callers compare against this exact string.
        return preferences.getString(RADIO_SELECTED, "standard");
    }

    public void setRADIO_SELECTED(String selected) {
        preferences.edit().putString(RADIO_SELECTED, selected).apply();
    }

    /** The volume worked out from the profile. */
    public int getVolume() {
        // Reads the STANDARD_VOLUME key that saveStandardVolume writes; 0 until that is called.
        return preferences.getInt(STANDARD_VOLUME, 0);
    }

    public void saveStandardVolume(int volume) {
        preferences.edit().putInt(STANDARD_VOLUME, volume).apply();
    }

    public int getCustomVolume() {
        return preferences.getInt(CUSTOM_VOLUME, 0);
    }

    public void saveCustomVolume(int volume) {
        preferences.edit().putInt(CUSTOM_VOLUME, volume).apply();
    }

    public boolean isReminderOn() {
        return preferences.getBoolean(REMINDER_ON, false);
    }

    public void setReminderOn(boolean on) {
        preferences.edit().putBoolean(REMINDER_ON, on).apply();
    }

    public String getBodyWeight() {
        // Weight and height are stored as text, with "" when unset, so callers must parse them and
        // handle the empty case.
        return preferences.getString(BODY_WEIGHT, "");
    }

    public void saveBodyWeight(String weight) {
        preferences.edit().putString(BODY_WEIGHT, weight).apply();
    }

    public String getHeight() {
        return preferences.getString(BODY_HEIGHT, "");
    }

    public void saveBodyHeight(String height) {
        preferences.edit().putString(BODY_HEIGHT, height).apply();
    }

    public String getWeightUnit() {
        // The defaults are "kg" and "cm" until a unit is saved.
        return preferences.getString(WEIGHT_UNIT, "kg");
    }

    public void saveBodyWeightUnit(String unit) {
        preferences.edit().putString(WEIGHT_UNIT, unit).apply();
    }

    public String getHeightUnit() {
        return preferences.getString(HEIGHT_UNIT, "cm");
    }

    public void saveBodyHeightUnit(String unit) {
        preferences.edit().putString(HEIGHT_UNIT, unit).apply();
    }

    /** "Male" or "Female"; null until a profile is saved. */
    public String getGender() {
        // null default, unlike the other string getters, so callers must check it before use.
        return preferences.getString(GENDER, null);
    }

    public void saveGender(String gender) {
        preferences.edit().putString(GENDER, gender).apply();
    }

    /** The title of the reminder notifications. */
    public String getReminderText() {
        // Returns this fixed text until updateReminderText stores another.
        return preferences.getString(REMINDER_TEXT, "Its time to drink water");
    }

    public void updateReminderText(String text) {
        preferences.edit().putString(REMINDER_TEXT, text).apply();
    }
}
