package com.jalvovik.waterclock.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.jalvovik.waterclock.alarms.AlarmModel;
import com.jalvovik.waterclock.database.model.WaterUsage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The screens' access to the stored intake and alarms, through UsageRepository.
 */
public class WaterViewModel extends AndroidViewModel {
    private final UsageRepository repository;
    private final MutableLiveData<Calendar> shownWeek = new MutableLiveData<>();
    private final LiveData<List<WaterUsage>> weekData;

    public WaterViewModel(@NonNull Application application) {
        super(application);
        repository = new UsageRepository(application);
        weekData = Transformations.switchMap(shownWeek, first -> Transformations.map(
                repository.getWeekData(first.get(Calendar.WEEK_OF_YEAR)), rows -> inWeek(rows, first)));
    }

    private static String dateOf(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    private static WaterUsage usageOf(Calendar calendar, int ml) {
        WaterUsage usage = new WaterUsage();
        usage.setMlWater(ml);
        usage.setDate(dateOf(calendar));
        usage.setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        usage.setWeekNumber(calendar.get(Calendar.WEEK_OF_YEAR));
        return usage;
    }

    /** Today's total in ml; null until something is logged today. */
    public LiveData<Integer> getTodayWaterUsage() {
        return repository.getUsage(dateOf(Calendar.getInstance()));
    }

    /** Adds ml to today's row. */
    public void addValue(int ml) {
        repository.addUsage(usageOf(Calendar.getInstance(), ml));
    }

    /** The rows dated from the week's first day to six days on: a week number recurs each year. */
    private static List<WaterUsage> inWeek(List<WaterUsage> rows, Calendar first) {
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.DAY_OF_MONTH, 6);
        List<WaterUsage> week = new ArrayList<>();
        for (WaterUsage row : rows) {
            if (row.getDate().compareTo(dateOf(first)) >= 0 && row.getDate().compareTo(dateOf(last)) <= 0) {
                week.add(row);
            }
        }
        return week;
    }

    /**
     * The rows of the week holding the given day, Sunday first. Each day missing a row first gets
     * a 0 ml row, since the chart takes list position as the weekday. Every call returns the same
     * LiveData, now showing the given week, so an observer of an earlier week never shows it again.
     */
    public LiveData<List<WaterUsage>> getWeekData(Calendar day) {
        int weekYear = day.getWeekYear();
        int week = day.get(Calendar.WEEK_OF_YEAR);
        Calendar calendar = Calendar.getInstance();
        for (int weekday = Calendar.SUNDAY; weekday <= Calendar.SATURDAY; weekday++) {
            calendar.setWeekDate(weekYear, week, weekday);
            repository.addMissingDay(usageOf(calendar, 0));
        }
        calendar.setWeekDate(weekYear, week, calendar.getFirstDayOfWeek());
        shownWeek.setValue(calendar);
        return weekData;
    }

    public LiveData<List<AlarmModel>> getAlarms() {
        return repository.getAlarmsList();
    }

    /** Returns the alarm's row id. */
    public long insertAlarmModel(AlarmModel model) {
        return repository.insertAlarmModel(model);
    }

    public void deleteAlarmModel(int id) {
        repository.deleteAlarmModel(id);
    }
}
