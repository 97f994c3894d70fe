/*
 * Dialog that takes a whole number typed by the user and passes it to the shared WaterViewModel
 * through addValue, closing only after a successful entry. The constructor keeps the host activity
 * and view model. onCreate inflates the layout, wires both buttons to onClick and picks the icon
 * for day or night mode, and onStart then stretches the window to fill the screen. Input reaches
 * the view model only after validate accepts it, so the parse in onClick never sees blank or
 * overlong text.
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
import com.jalvovik.waterclock.database.WaterViewModel;
import com.jalvovik.waterclock.utils.PreferenceHelper;

public class CustomDrinkAmountDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public MaterialButton yes,cancel;
    private ConstraintLayout mainLayout;
    private WaterViewModel waterViewModel;
    public EditText etCustomValue;
    private ImageView iv;

    private PreferenceHelper preferences;

    public CustomDrinkAmountDialog(Activity activity, WaterViewModel waterViewModel) {
        super(activity);
        this.activity = activity;
        this.waterViewModel = waterViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because window features can no longer be requested once
        // content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.dialog_custom_water_amount);

        yes = findViewById(R.id.btn_ok);
        cancel = findViewById(R.id.btn_cancel);
        etCustomValue = findViewById(R.id.et_value);
        // Puts the cursor after whatever text the layout supplies, so typing appends to it.
        etCustomValue.setSelection(etCustomValue.getText().length());
        iv = findViewById(R.id.iv);

        preferences = new PreferenceHelper(activity);

        yes.setOnClickListener(this);
        cancel.setOnClickListener(this);

        mainLayout = findViewById(R.id.layout_main);
        // Night mode marks the root layout selected and shows the dark icon, while day mode clears
        // the selection and shows the light icon; an undefined mode leaves both as the layout
        // declares them.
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

            // Context.getColor exists only from API 23, so older devices keep the window's default
            // background.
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
                // A rejected entry returns without dismissing, which leaves the dialog open for
                // correction. At most nine digits keeps the value below 1,000,000,000, inside int
                // range, so parseInt cannot throw here.
                if (validate()){
                    waterViewModel.addValue(Integer.parseInt(etCustomValue.getText().toString().trim()));

                    dismiss();
                }
                break;
        }
    }

    /**
     * Rejects anything but one to nine digits (blank included), showing a short toast, so the
     * value always parses as an int.
     */
    private boolean validate() {
        if (!etCustomValue.getText().toString().trim().matches("\\d{1,9}")) {
            Toast.makeText(activity, "Enter Value", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }
}
