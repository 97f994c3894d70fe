/*
 * Dialog that collects body weight, height, their units and gender, saves them through
 * PreferenceHelper and derives a daily water volume from the weight. onCreate sets the night-mode
 * state, finds the views, registers the gender listeners and then calls initFields to prefill
 * everything from saved preferences. On confirm, validate gates the saves.
 * calculateWaterRequirement then reads the weight and unit back from preferences, so the saves
 * must come first; it stores the result as both the standard and custom volume and closes the
 * dialog. Cancel dismisses without saving.
 */
package com.jalvovik.waterclock.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.utils.PreferenceHelper;

public class UserProfileInfoDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public MaterialButton yes,no;
    public EditText etBodyWeight,etHeight;
    public RadioButton rbMale,rbFemale;
    private Spinner weightSpinner,heightSpinner;
    private LinearLayout mainLayout;

    /**
     * Gender strings written to preferences and compared against them; initFields checks the
     * female button only on an exact match with FEMALE.
     */
    private final String MALE = "Male";
    private final String FEMALE = "Female";

    private PreferenceHelper preferences;

    private String gender;

    public UserProfileInfoDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Called before setContentView, after which window features can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialogbox_basic_info);
        mainLayout = findViewById(R.id.layout_main);
        // Night mode selects the root layout, day mode clears it, and an undefined mode leaves it
        // as inflated.
        switch (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                mainLayout.setSelected(true);
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                mainLayout.setSelected(false);
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }

        yes = findViewById(R.id.btn_ok);
        no = findViewById(R.id.btn_cancel);
        etBodyWeight = findViewById(R.id.et_bodyweight);
        etHeight = findViewById(R.id.et_height);
        rbFemale = findViewById(R.id.btn_female);
        rbMale = findViewById(R.id.btn_male);
        weightSpinner = findViewById(R.id.sp_bodyWeight);
        heightSpinner = findViewById(R.id.sp_bodyHeight);

        preferences = new PreferenceHelper(activity);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);



                // Registered before initFields, because gender is assigned only in these listeners and
                // the prefill checks a button. Each button unchecks the other. CompoundButton
                // notifies only on an actual change, so the mutual setChecked calls stop after one
                // bounce. The clicked button's listener finishes last, leaving gender set to its
                // value.
                rbMale.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    rbFemale.setChecked(!isChecked);
                    rbMale.setChecked(isChecked);
                    gender = MALE;
                });

                rbFemale.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    rbFemale.setChecked(isChecked);
                    rbMale.setChecked(!isChecked);
                    gender = FEMALE;
                });


        initFields();
    }

    private void initFields() {
        etBodyWeight.setText(preferences.getBodyWeight());
        etBodyWeight.setSelection(etBodyWeight.getText().length());

        etHeight.setText(preferences.getHeight());
        etHeight.setSelection(etHeight.getText().length());

        // Anything other than an exact FEMALE, including null or a differently cased value, checks
        // the male button.
        if (FEMALE.equals(preferences.getGender())){
            rbFemale.setChecked(true);
        }else{
            rbMale.setChecked(true);
        }

        // Finds the saved unit in the string array, ignoring case, and selects its index; with no
        // match the spinner keeps its current selection.
        String weightUnit = preferences.getWeightUnit();
        String[] weightUnitArray = activity.getResources().getStringArray(R.array.weight);
        for (int i = 0; i < weightUnitArray.length; i ++){
            if (weightUnit.equalsIgnoreCase(weightUnitArray[i])){
                weightSpinner.setSelection(i);
                break;
            }
        }

        String heightUnit = preferences.getHeightUnit();
        String[] heightUnitArray = activity.getResources().getStringArray(R.array.height);
        for (int i = 0; i < heightUnitArray.length; i ++){
            if (heightUnit.equalsIgnoreCase(heightUnitArray[i])){
                heightSpinner.setSelection(i);
                break;
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window=getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Context.getColor is available from API 23 only, so earlier versions keep the theme's
            // window background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setBackgroundDrawable(new ColorDrawable(activity.getColor(R.color.lightgray)));
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_ok:
                // Nothing is saved unless every field passes. The dismiss for success happens
                // inside calculateWaterRequirement, so a rejected entry keeps the dialog open.
                if (validate()){
                    preferences.saveBodyWeight(etBodyWeight.getText().toString().trim());
                    preferences.saveBodyHeight(etHeight.getText().toString().trim());
                    // Units are saved as the spinner's displayed text, the same strings initFields
                    // matches against on the next open.
                    preferences.saveBodyHeightUnit(heightSpinner.getSelectedItem().toString());
                    preferences.saveBodyWeightUnit(weightSpinner.getSelectedItem().toString());
                    preferences.saveGender(gender);

                    calculateWaterRequirement();
                }
                break;
        }

    }

    private void calculateWaterRequirement() {
        // Parses the value just saved; validate's pattern ensures it is digits with at most one
        // decimal point.
        double bodyWeight = Double.parseDouble(preferences.getBodyWeight());
        // kg to lb
        if (preferences.getWeightUnit().equalsIgnoreCase("kg")){
            // Any unit other than kg, in any letter case, is treated as pounds and left
            // unconverted.
            bodyWeight = bodyWeight * 2.2046226218488;
        }

        // two thirds of an ounce per pound, converted from fl oz to ml
        int standardVolume = (int) (bodyWeight * 2 / 3 * 29.5735);

        // Example: 70 kg becomes 154.32 lb, and two thirds of that is 102.88 fl oz. Times 29.5735
        // that gives 3042.59, which the int cast truncates to 3042 ml. Both the standard and the
        // custom volume are overwritten with it.
        preferences.saveStandardVolume(standardVolume);
        preferences.saveCustomVolume(standardVolume);

        dismiss();
    }

    /**
     * Weight must be non-empty, at most 3 characters and a number. Height must be non-empty. One
     * gender button must be checked.
     */
    private boolean validate() {
        // Weight is checked for emptiness and length on the raw text but against the pattern after
        // trimming. The pattern accepts forms like "70", "7.", "7.5" and ".5", and with the
        // three-character cap the largest whole weight is 999.
        if (etBodyWeight.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Enter Body Weight", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etBodyWeight.getText().toString().length() > 3
                || !etBodyWeight.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")){
            Toast.makeText(activity, "Enter Valid Body Weight", Toast.LENGTH_SHORT).show();
            return false;
        }else if (etHeight.getText().toString().isEmpty()) {
            // Height fails only when empty; it is saved as typed and takes no part in the
            // calculation.
            Toast.makeText(activity, "Enter Your Height", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!rbMale.isChecked() && !rbFemale.isChecked()) {
            Toast.makeText(getContext(), "Please select your gender.", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }
}
