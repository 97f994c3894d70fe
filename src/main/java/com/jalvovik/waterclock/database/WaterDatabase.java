/*
 * Provides one process-wide Room database for the DAO, built lazily on the first request.
 */
package com.jalvovik.waterclock.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class WaterDatabase extends RoomDatabase {
    public abstract UsageDao usageDao();

    private static volatile WaterDatabase INSTANCE;

    /**
     * The volatile field lets threads skip the lock once it is set, and the second null check
     * stops two racing threads from both building the database.
     */
    static WaterDatabase getDatabase(final Context context){
        if(INSTANCE == null){
            synchronized (WaterDatabase.class){
                if(INSTANCE == null){
                    // Uses the application context, so the singleton does not keep the caller's
                    // context alive. A schema version change without a migration drops and
                    // recreates the tables, losing the stored usage and alarms.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), WaterDatabase.class, "water_database")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE ;
    }
}
