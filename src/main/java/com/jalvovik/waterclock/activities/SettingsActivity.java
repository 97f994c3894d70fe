package com.jalvovik.waterclock.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.alarms.AlarmModel;
import com.jalvovik.waterclock.alarms.AlarmReceiver;
import com.jalvovik.waterclock.alarms.AlarmRecycleAdapter;
import com.jalvovik.waterclock.alarms.AlarmUtils;
import com.jalvovik.waterclock.database.WaterViewModel;
import com.jalvovik.waterclock.databinding.ActivitySettingsBinding;
import com.jalvovik.waterclock.dialog.CustomWaterVolumeDialog;
import com.jalvovik.waterclock.dialog.ReminderTextDialog;
import com.jalvovik.waterclock.dialog.UserProfileInfoDialog;
import com.jalvovik.waterclock.utils.AdsManager;
import com.jalvovik.waterclock.utils.PreferenceHelper;
import com.jalvovik.waterclock.utils.Utility;

import java.util.Calendar;
import java.util.List;

/**
 * Settings activity for the notifications and its alarm scheduling and canceling
 * */

public class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    // Am PM buttons name
    String[] arrayPicker = {"AM", "PM"};

    // Bottom sheet for new alarm
    private BottomSheetBehavior behavior;

    SwitchCompat darkLightModeSwitch;

    // view model for the alarm
    private WaterViewModel viewModel;
    private static final String TAG = "settingScreen";
    RadioGroup radioGroup ;
    RadioButton standardButton, customButton ;

    // preferences
    private PreferenceHelper preferences;

    // activity binding class
    ActivitySettingsBinding binding;

    // model
    private AlarmModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preferences = new PreferenceHelper(this);
        // Setting night mode
        if (preferences.getTheme()){
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        if(preferences.getTheme())
            setTheme(R.style.darkTheme);
        else
            setTheme(R.style.AppTheme);

        // Theme and local night mode are applied before super.onCreate and before the layout is
        // inflated, so the inflated views pick up the stored dark or light style.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_settings);
        binding.setActivity(this);
        radioGroup = findViewById(R.id.radio_group);
        standardButton = findViewById(R.id.tv_volume);
        customButton = findViewById(R.id.tv_customVolume);

        darkLightModeSwitch = findViewById(R.id.darkModeSwitch);
        if(preferences.getTheme()){

            darkLightModeSwitch.setChecked(true);
        }

        setSupportActionBar(binding.settingToolBar);

        // setting back button at the top of the tool bar
        binding.settingToolBar.setNavigationOnClickListener(e->onBackPressed());

        // adding listener to notice changes happing in preferences file
        preferences.setOnChange(this);

        //by using preferences setting the reminder button
        binding.switchRemind.setChecked(preferences.isReminderOn());
        binding.switchRemind.setOnCheckedChangeListener((compoundButton, checked) ->
                preferences.setReminderOn(checked));

        Log.d("Standard Volume", preferences.getVolume() + "" );


        // Any stored value other than "custom", including an unset one, shows the standard button
        // as checked.
        if(preferences.getRADIO_SELECTED().equals("custom"))
            customButton.setChecked(true);
        else
            standardButton.setChecked(true);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = radioGroup.findViewById(checkedId);
                // Index follows child order in the radio group, so reordering the buttons in the
                // layout changes which case runs.
                int idx = radioGroup.indexOfChild(radioButton);
                // Index will be 0 for `standard` and 1 for `custom`

                switch (idx){
                    case 0:
                        // Standard can only be chosen once a standard volume has been worked out;
                        // at 0 the selection is pushed back to custom, which fires this listener
                        // again with index 1 and stores "custom".
                        if (preferences.getVolume() == 0)
                        {
                            Toast.makeText(SettingsActivity.this, "You Have to Enter Details ", Toast.LENGTH_SHORT).show();
                            customButton.setChecked(true);
                        }
                        else{
                            preferences.setRADIO_SELECTED("standard");
                        }

                        break;

                    case 1:
                        preferences.setRADIO_SELECTED("custom");
                        break;

                }
            }
        });


        // The ViewModel is scoped to this activity, so it survives configuration changes such as
        // the night-mode switch.
        viewModel = new ViewModelProvider(this).get(WaterViewModel.class);

        //Get reminder listing
        viewModel.getAlarms().observe(this , this::updateUI);


        // Only the night bits of uiMode are compared; an undefined night mode matches neither case
        // and leaves the card colour from the layout.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                binding.cl1.setCardBackgroundColor(getResources().getColor(R.color.black));



                break;

            case Configuration.UI_MODE_NIGHT_NO:
                binding.cl1.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));

                break;
        }

        darkLightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Only the local night mode of this activity is changed, and the stored flag
                    // makes onCreate apply the same mode on the next launch.
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    setTheme(R.style.darkTheme);
                    preferences.setTHEME(true);
                } else {
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    setTheme(R.style.AppTheme);
                    preferences.setTHEME(false);
                }
            }
        });

        initBottomSheet();
        updateLabels();
    }


    /**
     * It updates the current list of active alarm in the recycler view
     *
     * @param models List of active alarms
     */
    private void updateUI(List<AlarmModel> models) {

        // if models(List of alarms) is not null
        if(models != null) {

            // Initializing the Alarm adapter
            AlarmRecycleAdapter adapter = new AlarmRecycleAdapter(this , models);

            // setting the adapter to the recycle view
            binding.rvAlarms.setAdapter(adapter);

            // adding selection call back on the list item
            adapter.onAdapterItemClick((view , position) -> {

                // if any item in the list is pressed according to view id  this switch case with handle the task
                switch (view.getId()) {

                    // if pressed item is delete button
                    case R.id.btn_delete:
                        // Delete removes the alarm by its id, and its pending alarm (request code
                        // id) so it stops firing; the observed list then updates and updateUI
                        // rebuilds the adapter.
                        initAds();
                        PendingIntent pending = PendingIntent.getBroadcast(this, adapter.getItem(position).getId(),
                                new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
                        if (pending != null) ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(pending);
                        viewModel.deleteAlarmModel(adapter.getItem(position).getId());
                    break;

                    // if pressed item is edit button
                    case R.id.btn_edit:
                        initAds();
                        // Setting selected alarm to the field class alarm model
                        model = adapter.getItem(position);

                        //getting current date
                        Calendar calendarItem = Calendar.getInstance();

                        // getting alarm utils instance
                        AlarmUtils alarmUtils = AlarmUtils.getInstance(this);

                        // If the stored date cannot be parsed, calendarItem keeps the current
                        // time, and the finally block fills the pickers from that instead.
                        try {
                            //setting original date and time to the date calender
                            calendarItem.setTime(alarmUtils.getFormatter().parse(model.getOriginalDate()));
                        } catch (Exception e) {

                            //printing exception in case of any error
                            e.printStackTrace();
                            Toast.makeText(this, "unable to parse date", Toast.LENGTH_SHORT).show();
                        } finally {
                            // settings values to the bottom sheet pickers according to the selected alarm
                            binding.npHours.setValue(calendarItem.get(Calendar.HOUR));
                            binding.npMinutes.setValue(calendarItem.get(Calendar.MINUTE));
                            // HOUR_OF_DAY 12 to 23 means PM, which is picker value 1 in
                            // arrayPicker; an AM alarm sets it back to 0 after an earlier PM one.
                            if (calendarItem.get(Calendar.HOUR_OF_DAY) >= 12) {
                                binding.npAmPm.setValue(1);
                            } else {
                                binding.npAmPm.setValue(0);
                            }
                        }

                        // showing the bottom sheet
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                }
            });
        } else Log.e(TAG, "updateUI: alarm listing is null");
    }

    /**
     * init bottom sheet
     */
    private void initBottomSheet() {
        behavior = BottomSheetBehavior.from(binding.bottomSheet);
        initAmPm();
        // Hours run 1 to 12 on a 12-hour clock; AM/PM is chosen in npAmPm.
        binding.npHours.setMinValue(1);
        binding.npHours.setMaxValue(12);
        binding.npMinutes.setMinValue(0);
        binding.npMinutes.setMaxValue(59);
    }


    /**
     * initializing the AM & PM picker
     */
    private void initAmPm()
    {
        binding.npAmPm.setMinValue(0);
        // The range 0..1 matches arrayPicker, so picker value 0 is "AM" and 1 is "PM", and
        // setReminder can use the value directly as an index.
        binding.npAmPm.setMaxValue(arrayPicker.length - 1);
        // Blocking descendant focus stops the picker's text field from taking focus and opening
        // the keyboard, so the value can only be picked by scrolling.
        binding.npAmPm.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.npAmPm.setWrapSelectorWheel(false);
        // Displayed values are set after the range; NumberPicker rejects an array shorter than max
        // - min + 1.
        binding.npAmPm.setDisplayedValues(arrayPicker);
    }

    /**
     * Refills every label from preferences; it is called once in onCreate and again on each
     * preference change.
     */
    private void updateLabels(){
        binding.tvBodyweightVal.setText((preferences.getBodyWeight() + " " + preferences.getWeightUnit()));
        binding.tvHeightVal.setText((preferences.getHeight() + " " + preferences.getHeightUnit()));
        binding.tvGenderVal.setText(preferences.getGender());
        binding.tvVolumeVal.setText(preferences.getVolume() + " ml" );
        // A custom volume of 1 or less counts as unset, so the standard volume is shown in its
        // place.
        if(preferences.getCustomVolume() > 1)
            binding.tvCustomVolumeVal.setText(preferences.getCustomVolume() + " ml" );
        else
            binding.tvCustomVolumeVal.setText(preferences.getVolume() + " ml");
        binding.tvRemindTextVal.setText(preferences.getReminderText());
        initAds();
    }

    /**
     * on Click listener of the Recycle &  bottom sheet pickers
     *
     * @param view view that has been clicked
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addTime:
            case R.id.layout_addTime:

                initAds();
                final BottomSheetDialog dialog = new BottomSheetDialog(this,R.style.BottomSheetDialogue);

                final View sheetView = LayoutInflater.from(this)
                        .inflate(R.layout.bottom_sheet_dialogue, (ConstraintLayout) dialog.findViewById(R.id.cardviewBottom));

                dialog.getWindow().setLayout( ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                // Context.getColor(int) exists from API 23; older devices keep the default dialog
                // background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getColor(R.color.lightgray)));
                }

                Button okButton = sheetView.findViewById(R.id.btn_ok);
                Button cancelButton = sheetView.findViewById(R.id.btn_cancel);
                NumberPicker ampm = sheetView.findViewById(R.id.np_amPm);
                NumberPicker np_hours = sheetView.findViewById(R.id.np_hours);
                NumberPicker np_mins = sheetView.findViewById(R.id.np_minutes);

                // The dialog's pickers are set up the same way as the bottom sheet's in
                // initBottomSheet and initAmPm.
                ampm.setMinValue(0);
                ampm.setMaxValue(arrayPicker.length - 1);
                ampm.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                ampm.setWrapSelectorWheel(false);
                ampm.setDisplayedValues(arrayPicker);
                np_hours.setMinValue(1);
                np_hours.setMaxValue(12);
                np_mins.setMinValue(0);
                np_mins.setMaxValue(59);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        window.setBackgroundDrawable(new ColorDrawable(getColor(R.color.lightgray)));
                    }
                }

                okButton.setOnClickListener(v -> {
                    // calling initAds function
                    initAds();
                    // a time added here is a new alarm, even after an edit left unsaved
                    model = null;
                    // setting the alarm according to input
                    setReminder(np_mins.getValue(), np_hours.getValue(),
                            arrayPicker[ampm.getValue()]);

                    //dismiss the dialog
                    dialog.dismiss();
                });

                cancelButton.setOnClickListener(v -> {
                    // listener to cancel and dismiss the dialog
                    dialog.dismiss();
                });

                // setting the content view of the dialog
                dialog.setContentView(sheetView);

                // showing the dialog
                dialog.show();
            break;

            case R.id.btn_cancel:
                // This collapses the activity's bottom sheet; the dialog's own cancel button is
                // handled in the add-time case.
                initAds();
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            break;
            case R.id.btn_ok:
                // Saves the alarm being edited with the bottom sheet's pickers.
                initAds();
                setReminder(binding.npMinutes.getValue(), binding.npHours.getValue(),
                        arrayPicker[binding.npAmPm.getValue()]);
            break;
            case R.id.btn_enterBasic:
            case R.id.layout_enterBasic:
                initAds();
                new UserProfileInfoDialog(this).show();
            break;
            case R.id.tv_custom_volume_val:
                new CustomWaterVolumeDialog(this).show();
            break;
            case R.id.tv_remindText_val:
                new ReminderTextDialog(this).show();
            break;
        }
    }

    /**
     * on back button pressed to finish the current activity
     * */
    @Override
    public void onBackPressed() {
        // finish() closes only this activity; nothing else is cleaned up here.
        finish();
    }

    /**
     * setting the alarm after adding or editing the alarm
     * @param minutes minute instant of the alarm
     * @param hours hours instant of the alarm
     * @param amPm AM or PM
     */
    private void setReminder(int minutes, int hours, String amPm) {

        // getting the current instance of the calendar
        Calendar calendar = Calendar.getInstance();

        // setting the minute instants
        calendar.set(Calendar.MINUTE, minutes);

        // if AM is on (12 AM is hour 0 of the day)
        if (amPm.equalsIgnoreCase("AM"))
            // setting the hours instants
            calendar.set(Calendar.HOUR_OF_DAY, hours % 12);

        // if PM is on (12 PM is hour 12 of the day)
        else calendar.set(Calendar.HOUR_OF_DAY, hours % 12 + 12);

        // setting second instants to 0
        calendar.set(Calendar.SECOND, 0);


        // getting alarm instance
        AlarmUtils alarmUtils = AlarmUtils.getInstance(this);

        // if the model(selected alarm for edition) is null we will create new alarm
        if (model == null) {
            // A null model means a new alarm; a non-null model was set by the edit button and is
            // updated in place, keeping its id.
            model = new AlarmModel(
                    alarmUtils.getFormatter().format(calendar.getTime()),
                    binding.tvRemindTextVal.getText().toString().trim(), "Its time to drink water",
                    alarmUtils.getVisibleTime(calendar.getTime()));
        } else {
            model.setAlarmTitle(binding.tvRemindTextVal.getText().toString().trim());
            model.setOriginalDate(alarmUtils.getFormatter().format(calendar.getTime()));
            model.setAlarmTimeStamp(model.getOriginalDate());
            model.setVisibleTime(alarmUtils.getVisibleTime(calendar.getTime()));
        }


        // Adding or editing an alarm turns reminders on; setChecked fires the switch listener,
        // which saves the flag to preferences.
        if(!binding.switchRemind.isChecked()){
            binding.switchRemind.setChecked(true);
        }
        // adding this alarm to the view model of the alarm; the stored id is also the alarm's
        // request code, so a new alarm is scheduled under the id the insert gives it
        model.setId((int) viewModel.insertAlarmModel(model));

        // registering this alarm using utility function
        alarmUtils.setReminders(model);

        // collapsing the bottom sheet
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // setting null to the model class
        model = null;
    }


    private void initAds() {
        // The counter only grows while it is at or below clicksPerAd. Once it is above, every call
        // shows an interstitial, because nothing here resets it.
        if (Utility.clicksCount > Utility.clicksPerAd) {
            AdsManager.getInstance(this).showInterstitial();
        } else {
            Utility.clicksCount++;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any preference key refreshes every label, so values saved by the profile, volume and
        // reminder text dialogs show up without reopening the screen.
        updateLabels();
    }
}
