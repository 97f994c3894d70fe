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
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The screens' access to the stored intake and alarms, through UsageRepository.
 */
public class WaterViewModel extends AndroidViewModel {
    private final UsageRepository repository;
    private final MutableLiveData<Integer> shownWeek = new MutableLiveData<>();
    private final LiveData<List<WaterUsage>> weekData;

    public WaterViewModel(@NonNull Application application) {
        super(application);
        repository = new UsageRepository(application);
        weekData = Transformations.switchMap(shownWeek, week -> repository.getWeekData(week));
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

    /**
     * The rows of a week, first day first. A week short of seven rows first gets a 0 ml row for
     * each missing day, since the chart takes list position as the weekday. A week number after the
     * current one is last year's, since later dates cannot be picked. Every call returns the same
     * LiveData, now showing the given week, so an observer of an earlier week never shows it again.
     */
    public LiveData<List<WaterUsage>> getWeekData(int week) {
        if (repository.getCount(week) < 7) {
            Calendar calendar = Calendar.getInstance();
            int weekYear = calendar.getWeekYear();
            if (week > calendar.get(Calendar.WEEK_OF_YEAR)) {
                weekYear--;
            }
            for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
                calendar.setWeekDate(weekYear, week, day);
                repository.addMissingDay(usageOf(calendar, 0));
            }
        }
        shownWeek.setValue(week);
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
