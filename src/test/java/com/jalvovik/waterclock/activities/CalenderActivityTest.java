/*
 * Drives the calendar screen under Robolectric and checks the weekly water chart it draws from
 * rows stored in the database. Each test stores day rows through the DAO helper, and only then
 * builds the activity with start(), because the chart reads the rows when the screen opens. The
 * chart fills in after a background query, so assertions on it go through awaitWeek, which pumps
 * the main looper until the expected points show up.
 */
package com.jalvovik.waterclock.activities;

import static com.jalvovik.waterclock.TestSupport.await;
import static com.jalvovik.waterclock.TestSupport.dao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.TestSupport;
import com.jalvovik.waterclock.database.model.WaterUsage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalenderActivityTest {
    private CalenderActivity activity;
    private LineChart chart;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Stores ml for the given day as the app stores a day's row. */
    private static void drink(Calendar day, int ml) throws Exception {
        WaterUsage usage = new WaterUsage();
        usage.setMlWater(ml);
        usage.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime()));
        usage.setDayOfWeek(day.get(Calendar.DAY_OF_WEEK));
        usage.setWeekNumber(day.get(Calendar.WEEK_OF_YEAR));
        dao().insertWaterUsage(usage);
    }

    /**
     * Goes back weeksBack weeks from today and then moves to the requested weekday inside that
     * week, so (TUESDAY, 1) gives last week's Tuesday whatever weekday today is.
     */
    private static Calendar dayOfThisWeek(int dayOfWeek, int weeksBack) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.WEEK_OF_YEAR, -weeksBack);
        day.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return day;
    }

    private void start() {
        activity = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        chart = activity.findViewById(R.id.lineChart);
    }

    /**
     * Returns null until the chart has data, so a caller polling through await keeps waiting
     * instead of failing on a missing data set.
     */
    private List<Entry> entries() {
        return chart.getData() == null ? null : chart.getData().getDataSetByIndex(0).getValues();
    }

    /**
     * Passes only when there is exactly one point per expected value, at x = 0, 1, 2 and so on,
     * with y equal to that day's millilitres. This pins both the Sunday-first order and the zero
     * fill for days with no row.
     */
    private void awaitWeek(int... ml) throws InterruptedException {
        await(() -> {
            List<Entry> entries = entries();
            if (entries == null || entries.size() != ml.length) {
                return false;
            }
            for (int i = 0; i < ml.length; i++) {
                if (entries.get(i).getX() != i || entries.get(i).getY() != ml[i]) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void openingChartsTheCurrentWeekSundayFirst() throws Exception {
        drink(dayOfThisWeek(Calendar.MONDAY, 0), 500);
        drink(dayOfThisWeek(Calendar.WEDNESDAY, 0), 250);
        Calendar lastYear = Calendar.getInstance();
        // Uses the same week number and weekday one year earlier, so this 900 ml row matches the
        // current week on week of year alone. The expected week has no 900, so the chart must also
        // tell the year apart.
        lastYear.setWeekDate(lastYear.getWeekYear() - 1, lastYear.get(Calendar.WEEK_OF_YEAR), Calendar.TUESDAY);
        drink(lastYear, 900);
        start();
        // Monday is the second point and Wednesday the fourth: Sunday 0, Monday 500, Tuesday 0,
        // Wednesday 250, and then three empty days.
        awaitWeek(0, 500, 0, 250, 0, 0, 0);
        ValueFormatter labels = chart.getXAxis().getValueFormatter();
        assertEquals("SUN", labels.getFormattedValue(0));
        assertEquals("MON", labels.getFormattedValue(1));
        assertEquals("SAT", labels.getFormattedValue(6));
    }

    @Test
    public void pickingADateChartsItsWeekAndMarksTheDay() throws Exception {
        Calendar lastTuesday = dayOfThisWeek(Calendar.TUESDAY, 1);
        drink(lastTuesday, 300);
        drink(dayOfThisWeek(Calendar.FRIDAY, 1), 800);
        start();
        // Both rows belong to last week, so the week shown on opening is all zeros. Waiting for it
        // first means the later check really sees the reloaded week and not the first load.
        awaitWeek(0, 0, 0, 0, 0, 0, 0);

        CalendarView cv = activity.findViewById(R.id.cv);
        // CalendarView has no getter for its date listener, so the test reads it out of the view's
        // delegate and calls it directly, the way a tap on a date would.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(cv, "mDelegate"), "mOnDateChangeListener");
        listener.onSelectedDayChange(cv, lastTuesday.get(Calendar.YEAR),
                lastTuesday.get(Calendar.MONTH), lastTuesday.get(Calendar.DAY_OF_MONTH));
        // The picked Tuesday's week loads: Tuesday at x = 2 with 300 ml, Friday at x = 5 with 800
        // ml.
        awaitWeek(0, 0, 300, 0, 0, 800, 0);

        // The picked day is highlighted at its own x, which is 2 for Tuesday, and the marker shows
        // that day's amount with an "ml" suffix.
        assertEquals(2f, chart.getHighlighted()[0].getX(), 0f);
        TextView marker = ((com.jalvovik.waterclock.utils.MyCustomMarker) chart.getMarker())
                .findViewById(R.id.tvContent);
        assertEquals("300 ml", marker.getText().toString());
    }

    @Test
    public void laterDatesCannotBePickedAndTheToolbarClosesTheScreen() {
        start();
        CalendarView cv = activity.findViewById(R.id.cv);
        // Allows one minute of slack between the max date the activity set and the clock read
        // here, so the check only says the latest date that can be picked is now.
        assertTrue(Math.abs(cv.getMaxDate() - System.currentTimeMillis()) < 60_000);

        Toolbar toolbar = activity.findViewById(R.id.calenderToolBar);
        // The toolbar's navigation button is an ImageButton child with no id, so every ImageButton
        // child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Runs the posted click work before checking that the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
