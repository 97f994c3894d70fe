/*
 * Shows a week of water intake as a filled line chart beside a calendar whose dates can't pass
 * today. onCreate applies the saved theme, binds the layout and calls initChart, which styles the
 * chart and then runs initViewModel and initAds. initCalenderListener first observes the current
 * week. Each picked date highlights its weekday on the chart and observes that date's week. Every
 * emitted list goes to setData, which builds or refills the chart's single dataset. Ads depend on
 * a click count held in Utility, which MainActivity also updates.
 */
package com.jalvovik.waterclock.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.database.WaterViewModel;
import com.jalvovik.waterclock.database.model.WaterUsage;
import com.jalvovik.waterclock.databinding.ActivityCalenderBinding;
import com.jalvovik.waterclock.utils.AdsManager;
import com.jalvovik.waterclock.utils.MyCustomMarker;
import com.jalvovik.waterclock.utils.PreferenceHelper;
import com.jalvovik.waterclock.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalenderActivity extends AppCompatActivity {
    private final String TAG = CalenderActivity.class.getSimpleName();
    ActivityCalenderBinding binding;
    private WaterViewModel viewModel;
    /**
     * Weekday labels for x values 0 to 6. Index 0 is Sunday, so Calendar.DAY_OF_WEEK minus one
     * indexes it directly.
     */
    private String[] days;

    //1: sunday
    //2: monday
    //3: tuesday
    //4: wednesday
    //5: thursday
    //6: friday
    //7: saturday

    public CalenderActivity() {
        days = new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceHelper preferences = new PreferenceHelper(this);
        // The night mode and theme are set before super.onCreate, so the layout inflated below
        // already uses them.
        if (preferences.getTheme()) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        if (preferences.getTheme()) {
            setTheme(R.style.darkTheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calender);
        binding.setActivity(this);
        setSupportActionBar(binding.calenderToolBar);
        // Caps the calendar at the current moment, so no future date can be selected.
        binding.cv.setMaxDate(Calendar.getInstance().getTimeInMillis());


        initChart();
    }

    private void initChart() {
        binding.calenderToolBar.setNavigationOnClickListener(view -> onBackPressed());


        MyCustomMarker mv = new MyCustomMarker(this);
        binding.lineChart.setMarker(mv);
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setDoubleTapToZoomEnabled(false);
        binding.lineChart.getLegend().setEnabled(false);
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Fixes the x range to the seven weekday slots, whatever the number of entries.
        xAxis.setAxisMaximum(6);
        xAxis.setAxisMinimum(0);
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        // Only a definite night or day mode sets the label color; an undefined mode keeps the
        // chart's default color.
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                xAxis.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                xAxis.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casts the axis value to an index into days, so 3.0 gives WED.
                return days[(int) value];
            }
        });
        YAxis yAxis = binding.lineChart.getAxisLeft();
        // A floor of zero also sets where getFillLinePosition draws the fill down to.
        yAxis.setAxisMinimum(0);
        yAxis.setEnabled(false);
        binding.lineChart.getAxisRight().setEnabled(false);


        // Runs after the chart is styled, so data arriving from the observers lands on a chart
        // that is already configured.
        initViewModel();

        initAds();
    }

    private void initAds() {
        // Once the shared count exceeds the threshold, an interstitial is shown and the count is
        // left as it is; otherwise the count grows by one.
        if (Utility.clicksCount > Utility.clicksPerAd) {
            AdsManager.getInstance(this).showInterstitial();
        } else {
            Utility.clicksCount++;
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(WaterViewModel.class);
        initCalenderListener();
    }

    private void initCalenderListener() {
        binding.cv.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            initAds();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Marks the picked weekday on dataset 0. A Wednesday has DAY_OF_WEEK 4, which gives x
            // 3, the WED slot.
            binding.lineChart.highlightValue(calendar.get(Calendar.DAY_OF_WEEK) - 1, 0);
            // The week is the one holding the picked date, in that date's year, as the locale's
            // first day of the week sets it. The earlier week's observer goes first.
            LiveData<List<WaterUsage>> week = viewModel.getWeekData(calendar);
            week.removeObservers(this);
            week.observe(this, this::setData);
        });
        // The first load shows the week around today, before any date is picked.
        viewModel.getWeekData(Calendar.getInstance()).observe(this, this::setData);
    }

    private void setData(List<WaterUsage> list) {
        ArrayList<Entry> values = new ArrayList<>();
        // A null list leaves the chart as it was.
        if (list == null)
            return;
        Log.e(TAG, "setData: list size : " + list.size());
        for (int i = 0; i < list.size(); i++) {
            // The x value is the list position, so the first record sits in the SUN slot; the y
            // value is its getMlWater amount.
            values.add(new Entry(i, list.get(i).getMlWater()));
        }

        LineDataSet set1;

        // Later calls refill the existing dataset and notify both the data and the chart. This
        // keeps the styling set when the dataset was first created.
        if (binding.lineChart.getData() != null &&
                binding.lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) binding.lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            binding.lineChart.getData().notifyDataChanged();
            binding.lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setDrawCircles(false);
            set1.setFillAlpha(255);
            set1.setDrawFilled(true);
            set1.setFillColor(Color.BLUE);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawCircleHole(false);
            // The fill runs from the curve down to the left axis minimum, which is zero here.
            set1.setFillFormatter((dataSet, dataProvider) -> getFillLinePosition(dataSet, dataProvider));
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawVerticalHighlightIndicator(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            LineData data = new LineData(dataSets);
            data.setDrawValues(false);
            binding.lineChart.setData(data);
        }
        binding.lineChart.invalidate();
    }

    private float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        // Both arguments are unused; the left axis floor alone sets the fill line.
        return binding.lineChart.getAxisLeft().getAxisMinimum();
    }


}
