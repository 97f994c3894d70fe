/*
 * Dialog for editing the reminder message kept in PreferenceHelper. onCreate loads the saved text
 * into the field and wires the buttons, and confirming stores the trimmed text and closes the
 * dialog. Cancel closes it without writing anything. onStart stretches the window to the full
 * screen once the dialog is shown.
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.utils.PreferenceHelper;

public class ReminderTextDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public MaterialButton yes,cancel;
    private ConstraintLayout mainLayout;
    public  EditText etReminderText;

    private PreferenceHelper preferences;

    public ReminderTextDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Has to come before setContentView, since features cannot be requested after the content
        // view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.dialog_update_reminder_text);

        mainLayout = findViewById(R.id.layout_main);
        // Only the root layout's selected state follows night mode here; an undefined mode leaves
        // it untouched.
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
        cancel = findViewById(R.id.btn_cancel);
        etReminderText = findViewById(R.id.et_message);

        preferences = new PreferenceHelper(activity);
        etReminderText.setText(preferences.getReminderText());
        // Moves the cursor to the end of the loaded message so the user can keep typing after it.
        etReminderText.setSelection(etReminderText.getText().length());

        yes.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window=getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Context.getColor needs API 23, so on older versions the background is left as the
            // theme sets it.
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
                // Validation and saving both use trimmed text, so leading and trailing spaces are
                // never stored, and whitespace-only input is refused, which keeps the dialog open.
                if (validate()){
                    preferences.updateReminderText(etReminderText.getText().toString().trim());
                    dismiss();
                }
                break;
        }
    }

    /**
     * Rejects only an empty or blank field, with a toast naming the reminder text.
     */
    private boolean validate() {
        if (etReminderText.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, "Enter Reminder Text", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }
}
