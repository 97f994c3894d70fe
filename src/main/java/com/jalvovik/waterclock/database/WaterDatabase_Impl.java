/*
 * Builds the SQLite helper that Room uses for WaterDatabase and hands out the DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate in a helper made by the configured factory. On
 * first open the delegate creates the WaterUsage and AlarmModel tables. On every open it stores
 * the database and starts the invalidation tracker, which watches both tables so that observers of
 * queries on them learn of writes. clearAllTables empties both tables in one transaction, then
 * checkpoints and vacuums. usageDao lazily creates one UsageDao_Impl per database instance.
 */
package com.jalvovik.waterclock.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room-backed WaterDatabase, found by name by Room.databaseBuilder. It holds the WaterUsage and
 * AlarmModel tables that UsageDao_Impl reads and writes.
 */
@SuppressWarnings("unchecked")
public final class WaterDatabase_Impl extends WaterDatabase {
  /**
   * volatile, so a DAO published by one thread inside usageDao's lock is seen fully built by
   * threads that take the unlocked fast path.
   */
  private volatile UsageDao _usageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is schema version 1. The same identity hash is passed as both the identity hash
    // and the legacy hash. It is the value that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns match the WaterUsage fields. id is assigned by SQLite, date may be null, and
        // the int fields are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterUsage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mlWater` INTEGER NOT NULL, `date` TEXT, `dayOfWeek` INTEGER NOT NULL, `weekNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalDate` TEXT, `alarmTimeStamp` TEXT, `visibleTime` TEXT, `alarmTitle` TEXT, `alarmMessage` TEXT, `repeatInterval` INTEGER NOT NULL)");
        // room_master_table keeps the schema identity in a single row with id 42, replaced on each
        // create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2f1e0a7d4b94b6f8e3a5d7c1b9e2f40')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `WaterUsage`");
        _db.execSQL("DROP TABLE IF EXISTS `AlarmModel`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised, since the tracker is set up on this
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without reading the tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c2f1e0a7d4b94b6f8e3a5d7c1b9e2f40", "c2f1e0a7d4b94b6f8e3a5d7c1b9e2f40");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches exactly the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WaterUsage","AlarmModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WaterUsage`");
      _db.execSQL("DELETE FROM `AlarmModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed delete rolls back. The checkpoint and VACUUM
      // follow, and VACUUM runs only outside any enclosing transaction, because SQLite refuses
      // VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UsageDao usageDao() {
    // Fast path without the lock once the DAO exists.
    if (_usageDao != null) {
      return _usageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still share one
        // instance.
        if(_usageDao == null) {
          _usageDao = new UsageDao_Impl(this);
        }
        return _usageDao;
      }
    }
  }
}
