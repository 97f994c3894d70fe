/*
 * Declares the Room queries for daily water totals and alarms. The plain methods block the caller
 * and return rows directly, while the LiveData methods re-run their query and emit again whenever
 * the named table changes.
 */
package com.jalvovik.waterclock.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalvovik.waterclock.alarms.AlarmModel;
import com.jalvovik.waterclock.database.model.WaterUsage;

import java.util.List;

@Dao
public interface UsageDao {
    /**
     * REPLACE lets a row with an existing id overwrite the stored one, which is how a day's
     * running total gets updated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWaterUsage(WaterUsage usage);

    /**
     * Returns the row id, so a new alarm learns the id it was given.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertAlarmModel(AlarmModel model);

    @Query("Delete From AlarmModel where id = :id")
    void deleteAlarmModel(int id);

    @Query("Select * From WaterUsage")
    List<WaterUsage> test();

    /**
     * Returns null when no row has this date, and the repository relies on that to tell a new day
     * from an existing one.
     */
    @Query("Select * From WaterUsage where date = :date")
    WaterUsage getWaterUsage(String date);

    @Query("Select mlWater From WaterUsage where date = :date")
    LiveData<Integer> getUsage(String date);


    @Query("SELECT * FROM WaterUsage WHERE weekNumber = :week order by dayOfWeek asc")
    LiveData<List<WaterUsage>> getWeekData(int week);

    @Query("SELECT count(*) FROM WaterUsage WHERE weekNumber = :week ")
    int getCount(int week);

    @Query("Select * From AlarmModel")
    LiveData<List<AlarmModel>> getAlarmsList();
}
