/*
 * Sits between callers and the DAO, taking the DAO from the shared database. The read-then-write
 * updates run on one background thread, so they happen in the order they were submitted. The other
 * methods pass straight to the DAO, and the count and alarm calls run on the caller's thread.
 */
package com.jalvovik.waterclock.database;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalvovik.waterclock.alarms.AlarmModel;
import com.jalvovik.waterclock.database.model.WaterUsage;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UsageRepository {
    private UsageDao dao;
    /**
     * A single thread, so two queued updates for the same date never both read the same old total.
     */
    private Executor executor;

    public UsageRepository(Application app) {
        WaterDatabase db = WaterDatabase.getDatabase(app);
        dao = db.usageDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void addUsage(WaterUsage waterUsage){
        // The lookup runs on the executor with the insert, so it sees every earlier queued write.
        executor.execute(() -> {
            WaterUsage usageFromDatabase = dao.getWaterUsage(waterUsage.getDate());
            if(usageFromDatabase != null){
                // Merges into the stored day: with 500 ml stored and 250 ml added, the row is
                // saved as 750 ml under the stored id, which REPLACE overwrites.
                waterUsage.setMlWater(usageFromDatabase.getMlWater() + waterUsage.getMlWater());
                waterUsage.setId(usageFromDatabase.getId());
            }

            dao.insertWaterUsage(waterUsage);
        });
    }

    public void addMissingDay(WaterUsage waterUsage){
        executor.execute(() -> {
            WaterUsage usageFromDatabase = dao.getWaterUsage(waterUsage.getDate());
            // Inserts only when the date is absent, so an existing day's total is never reset.
            if(usageFromDatabase == null){
                dao.insertWaterUsage(waterUsage);
            }
        });
    }

    public LiveData<Integer> getUsage(String date) {
        return dao.getUsage(date);
    }

    public LiveData<List<WaterUsage>> getWeekData(int week) {
        return dao.getWeekData(week);
    }

    /**
     * Blocks the caller, which the database permits even on the main thread.
     */
    public int getCount(int week) {
        return dao.getCount(week);
    }

    public long insertAlarmModel(AlarmModel model){
        return dao.insertAlarmModel(model);
    }

    public LiveData<List<AlarmModel>> getAlarmsList(){
       return  dao.getAlarmsList();
    }

    public void deleteAlarmModel(int id){
        dao.deleteAlarmModel(id);
    }
}
