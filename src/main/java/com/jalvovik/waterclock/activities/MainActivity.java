/*
 * Main screen that logs drinks and shows today's progress toward the daily goal. Button and layout
 * clicks go through onClick, which passes an amount to the shared WaterViewModel, opens a dialog,
 * or opens the settings or calendar screen. onStart applies the theme drawables and calls
 * initViewModel. initViewModel observes today's total and turns it into a percentage, a message
 * and the height of a fill view. Each click also feeds the ad counter held in Utility, and a
 * preference change reruns initViewModel.
 */
package com.jalvovik.waterclock.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdView;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.database.WaterViewModel;
import com.jalvovik.waterclock.databinding.ActivityMainBinding;
import com.jalvovik.waterclock.dialog.CustomDrinkAmountDialog;
import com.jalvovik.waterclock.utils.AdsManager;
import com.jalvovik.waterclock.utils.PreferenceHelper;
import com.jalvovik.waterclock.utils.Utility;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final String TAG = MainActivity.class.getSimpleName();
    private PreferenceHelper preferences;
    private WaterViewModel viewModel;
    private ActivityMainBinding binding;
    private ImageView dropImage;
    private LiveData<Integer> todayUsage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preferences = new PreferenceHelper(this);
        // The night mode and theme are applied before super.onCreate, so the views inflated below
        // pick them up.
        if (preferences.getTheme()) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        if (preferences.getTheme()) {
            setTheme(R.style.darkTheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);

        // Stores the application context rather than the activity in a static field, so holding it
        // does not keep this screen alive.
        Utility.CONTEXT = getApplicationContext();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        dropImage = findViewById(R.id.dropImage);

        AdView mAdView = findViewById(R.id.adView);
        // The banner is created only when the layout contains an ad view.
        if (mAdView != null) {
            initBannerAd(mAdView);
        }

        // Opening this screen counts as a click toward the next interstitial.
        initAds();
    }


    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen in a new task instead of finishing this activity.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start, so a theme changed in settings shows on return. The icons and
        // the drop image switch between their dark and light drawables.
        if (preferences.getTheme()) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            binding.btn30ml.setBackgroundResource(R.drawable.thirtydarkml);
            binding.btn180ml.setBackgroundResource(R.drawable.oneeightydarkml);
            binding.btn360ml.setBackgroundResource(R.drawable.threesixtydarkml);
            binding.btnSettings.setBackgroundResource(R.drawable.settingdark);
            binding.btnCalender.setBackgroundResource(R.drawable.calendardark);
            binding.btnCustomMl.setBackgroundResource(R.drawable.otherdarkml);
            dropImage.setBackgroundResource(R.drawable.round);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            binding.btn30ml.setBackgroundResource(R.drawable.thirtylightml);
            binding.btn180ml.setBackgroundResource(R.drawable.oneeightylightml);
            binding.btn360ml.setBackgroundResource(R.drawable.threesixtylightml);
            binding.btnCustomMl.setBackgroundResource(R.drawable.otherlightml);
            binding.btnSettings.setBackgroundResource(R.drawable.settinglight);
            binding.btnCalender.setBackgroundResource(R.drawable.calendarlight);
            dropImage.setBackgroundResource(R.drawable.drop);
        }
        initViewModel();
    }

    private void initBannerAd(AdView mAdView) {
        AdsManager.getInstance(this).createAndShowBanner(mAdView);
    }

    private void initAds() {
        if (Utility.clicksCount > Utility.clicksPerAd) {
            AdsManager.getInstance(this).showInterstitial();
        } else {
            Utility.clicksCount++;
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(WaterViewModel.class);
        // Each start observes anew (the goal or the day may have changed), so the last start's
        // observer goes first.
        if (todayUsage != null) todayUsage.removeObservers(this);
        todayUsage = viewModel.getTodayWaterUsage();
        todayUsage.observe(this, integer -> {
            // A null total leaves this tiny height and leaves the percentage and message text
            // unchanged.
            float heightPercent = .001f;
            if (integer != null) {
                float percentageFloat;
                // The custom goal is used only when the saved choice equals "custom". The total is
                // divided by the goal, so 900 out of 2000 gives 0.45.
                if (preferences.getRADIO_SELECTED().equals("custom")) {
                    percentageFloat = integer.floatValue() / preferences.getCustomVolume();
                } else {
                    percentageFloat = integer.floatValue() / preferences.getVolume();
                }

                // 0.45 shows as "45.0%", formatted with an English locale whatever the device
                // setting.
                binding.tvPercentage.setText(String.format(Locale.ENGLISH, "%.1f%%", percentageFloat * 100));
                updateProgressText(percentageFloat * 100);
                // The fill height is offset by 0.12, so 0.45 becomes 0.33. Anything at or below
                // zero falls back to 0.001, which keeps the height positive.
                percentageFloat -= .12f;
                if (percentageFloat <= 0) percentageFloat = .001f;
                heightPercent = percentageFloat;
                Log.e(TAG, "initViewModel: calculated height " + heightPercent);
            } else {
                Log.e(TAG, "initViewModel: null");
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewPercentage.getLayoutParams();
            layoutParams.matchConstraintPercentHeight = heightPercent;
            // The new percent height takes effect only after a relayout.
            binding.viewPercentage.requestLayout();
        });
    }

    private void updateProgressText(float v) {
        // Bands by percent: up to 15, up to 30, up to 60, up to 99, and anything higher. For
        // example, 45 gets the on-track message and 99.5 gets "Great Job!".
        if (v <= 15) {
            binding.tvProgressText.setText("You need plenty of more water.");
        } else if (v > 15 && v <= 30) {
            binding.tvProgressText.setText("Come on, complete your water intake goal");
        } else if (v > 30 && v <= 60) {
            binding.tvProgressText.setText("Complete your target, stay on track!");
        } else if (v > 60 && v <= 99) {
            binding.tvProgressText.setText("You got this, almost there");
        } else {
            binding.tvProgressText.setText("Great Job!");
        }
    }

    /**
     * Each button shares its case with its surrounding layout, so tapping either one does the same
     * thing. Every action first counts toward an ad.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_180ml:
            case R.id.layout_180ml:
                initAds();
                // Passes the fixed amount 180 to the view model's addValue; the today observer
                // then redraws the progress once the total changes.
                viewModel.addValue(180);
                break;
            case R.id.btn_30ml:
            case R.id.layout_30ml:
                initAds();
                viewModel.addValue(30);
                break;
            case R.id.btn_360ml:
            case R.id.layout_360ml:
                initAds();
                viewModel.addValue(360);
                break;
            case R.id.btn_customMl:
            case R.id.layout_customML:
                initAds();
                // The dialog receives this screen's view model, so it can record the chosen amount
                // the same way the fixed buttons do.
                new CustomDrinkAmountDialog(MainActivity.this, viewModel).show();
                break;
            case R.id.btn_settings:
                initAds();
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                break;
            case R.id.btn_calender:
                initAds();
                startActivity(new Intent(getApplicationContext(), CalenderActivity.class));
                break;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        initViewModel();
    }
}
