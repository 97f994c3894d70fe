/*
 * Dialog for editing the stored custom volume. onCreate fills the field with the value from
 * PreferenceHelper and wires the buttons, and a confirmed entry is written back with
 * saveCustomVolume before the dialog closes. The same preferences instance both reads the starting
 * value and saves the new one. onStart sizes the window to the full screen after creation.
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.utils.PreferenceHelper;

public class CustomWaterVolumeDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public MaterialButton yes,cancel;
    private ConstraintLayout mainLayout;
    public EditText etCustomValue;
    private ImageView iv;

    private PreferenceHelper preferences;

    public CustomWaterVolumeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Requested before setContentView, the only point at which window features are still
        // accepted.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.dialogue_customize_water_amount);

        yes = findViewById(R.id.btn_ok);
        cancel = findViewById(R.id.btn_cancel);
        etCustomValue = findViewById(R.id.et_value);
        iv = findViewById(R.id.iv);

        preferences = new PreferenceHelper(activity);
        // Concatenating with the empty string turns the stored volume into text before it is
        // shown, and the cursor is then moved past it so edits start at the end.
        etCustomValue.setText(""+preferences.getCustomVolume());
        etCustomValue.setSelection(etCustomValue.getText().length());
        yes.setOnClickListener(this);
        cancel.setOnClickListener(this);

        mainLayout = findViewById(R.id.layout_main);
        // Day and night modes each set the root layout's selected state and the matching icon; an
        // undefined mode changes neither.
        switch (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                mainLayout.setSelected(true);
                iv.setBackgroundResource(R.drawable.cutomizedark);
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                mainLayout.setSelected(false);
                iv.setBackgroundResource(R.drawable.icon_custom);
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window=getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Guarded because Context.getColor was added in API 23; below that, the window keeps
            // its theme background.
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
                // Save and dismiss happen only for accepted input; otherwise the toast from
                // validate shows and the dialog stays up. Example: typing " 250 " is trimmed to
                // "250", passes the nine-digit check and is saved as 250.
                if (validate()){
                    preferences.saveCustomVolume(Integer.parseInt(etCustomValue.getText().toString().trim()));
                    dismiss();
                }
                break;
        }
    }

    /**
     * Anything but one to nine digits (blank included) is refused, with a toast, so the value
     * always parses as an int.
     */
    private boolean validate() {
        if (!etCustomValue.getText().toString().trim().matches("\\d{1,9}")) {
            Toast.makeText(activity, "Enter Value", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }
}
