/*
 * Implements the DAO over one RoomDatabase by binding parameters by hand and mapping cursor rows
 * to objects. Writes go through two insertion adapters and one shared delete statement, and each
 * write is wrapped in its own begin, mark-successful and end transaction, so an exception rolls it
 * back. Blocking reads acquire a pooled query, read the cursor, and release both in finally.
 * LiveData reads hand a Callable to the invalidation tracker, which re-runs it whenever the listed
 * table changes. Their query object therefore lives as long as the callable and is released only
 * when that callable is finalized.
 */
package com.jalvovik.waterclock.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovik.waterclock.alarms.AlarmModel;
import com.jalvovik.waterclock.database.model.WaterUsage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UsageDao_Impl implements UsageDao {
  /**
   * Every statement and query in this class runs against this database, and the adapters and the
   * delete statement are bound to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled WaterUsage insert statement that repeated inserts reuse.
   */
  private final EntityInsertionAdapter<WaterUsage> __insertionAdapterOfWaterUsage;

  private final EntityInsertionAdapter<AlarmModel> __insertionAdapterOfAlarmModel;

  /**
   * Compiled once and shared, so callers must acquire it, bind the id, run it and release it
   * before the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarmModel;

  public UsageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaterUsage = new EntityInsertionAdapter<WaterUsage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an object whose id was never set gets a key chosen
        // by the database, while any other id replaces the row with that id. The column order here
        // fixes bind indexes 1 to 5 below.
        return "INSERT OR REPLACE INTO `WaterUsage` (`id`,`mlWater`,`date`,`dayOfWeek`,`weekNumber`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterUsage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMlWater());
        // bindString needs a non-null value, so a missing date is bound as SQL NULL instead.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getDayOfWeek());
        stmt.bindLong(5, value.getWeekNumber());
      }
    };
    this.__insertionAdapterOfAlarmModel = new EntityInsertionAdapter<AlarmModel>(__db) {
      @Override
      public String createQuery() {
        // Follows the same nullif rule: a new alarm with id 0 gets a fresh key, which
        // insertAlarmModel hands back to the caller. The seven columns map to bind indexes 1 to 7.
        return "INSERT OR REPLACE INTO `AlarmModel` (`id`,`originalDate`,`alarmTimeStamp`,`visibleTime`,`alarmTitle`,`alarmMessage`,`repeatInterval`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmModel value) {
        stmt.bindLong(1, value.getId());
        // Each text field is optional: a null value is bound as SQL NULL, and otherwise the string
        // is bound unchanged.
        if (value.getOriginalDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalDate());
        }
        if (value.getAlarmTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlarmTimeStamp());
        }
        if (value.getVisibleTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVisibleTime());
        }
        if (value.getAlarmTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlarmTitle());
        }
        if (value.getAlarmMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlarmMessage());
        }
        // repeatInterval is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(7, value.getRepeatInterval());
      }
    };
    this.__preparedStmtOfDeleteAlarmModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From AlarmModel where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertWaterUsage(WaterUsage usage) {
    // Room's check that this blocking write is not called from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs before setTransactionSuccessful, so if it throws, finally ends the
      // transaction without a commit and nothing is written.
      __insertionAdapterOfWaterUsage.insert(usage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAlarmModel(AlarmModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the written row, for example the key assigned when
      // the model arrived with id 0.
      long _result = __insertionAdapterOfAlarmModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      // The finally block still runs endTransaction before the value reaches the caller, so the id
      // is returned only after the commit.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlarmModel(int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding. The same object serves later calls, so it is
    // released in finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarmModel.acquire();
    int _argIndex = 1;
    // Deleting an id that has no row changes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, which returns the statement for reuse by the next delete.
      __preparedStmtOfDeleteAlarmModel.release(_stmt);
    }
  }

  @Override
  public List<WaterUsage> test() {
    // Reads every WaterUsage row, with no filter and no ordering.
    final String _sql = "Select * From WaterUsage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, and a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMlWater = CursorUtil.getColumnIndexOrThrow(_cursor, "mlWater");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
      final int _cursorIndexOfWeekNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "weekNumber");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<WaterUsage> _result = new ArrayList<WaterUsage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WaterUsage _item;
        _item = new WaterUsage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMlWater;
        _tmpMlWater = _cursor.getInt(_cursorIndexOfMlWater);
        _item.setMlWater(_tmpMlWater);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpDayOfWeek;
        _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
        _item.setDayOfWeek(_tmpDayOfWeek);
        final int _tmpWeekNumber;
        _tmpWeekNumber = _cursor.getInt(_cursorIndexOfWeekNumber);
        _item.setWeekNumber(_tmpWeekNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WaterUsage getWaterUsage(String date) {
    final String _sql = "Select * From WaterUsage where date = ?";
    // 1 is the number of bind arguments this pooled query needs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and since NULL equals nothing in SQL, that lookup matches no rows
    // and returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMlWater = CursorUtil.getColumnIndexOrThrow(_cursor, "mlWater");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
      final int _cursorIndexOfWeekNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "weekNumber");
      final WaterUsage _result;
      // Only the first matching row is read, so if several rows share a date the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new WaterUsage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpMlWater;
        _tmpMlWater = _cursor.getInt(_cursorIndexOfMlWater);
        _result.setMlWater(_tmpMlWater);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final int _tmpDayOfWeek;
        _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
        _result.setDayOfWeek(_tmpDayOfWeek);
        final int _tmpWeekNumber;
        _tmpWeekNumber = _cursor.getInt(_cursorIndexOfWeekNumber);
        _result.setWeekNumber(_tmpWeekNumber);
      } else {
        // No row for the date gives null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getUsage(String date) {
    final String _sql = "Select mlWater From WaterUsage where date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The query is bound now but run later: the tracker calls call() when the LiveData becomes
    // active and again after each change to WaterUsage, on Room's query executor rather than the
    // caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WaterUsage"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Two cases give null: no row for the date, or a row whose mlWater is NULL. For example,
          // a day with nothing logged emits null, not 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor closes on each run, because the next run reuses the statement.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage collected, because every
      // re-run needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WaterUsage>> getWeekData(int week) {
    final String _sql = "SELECT * FROM WaterUsage WHERE weekNumber = ? order by dayOfWeek asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The week is bound once, so watching a different week needs a new call and a new LiveData.
    _statement.bindLong(_argIndex, week);
    // Re-runs whenever WaterUsage changes, for example after an update to any day, even one
    // outside this week.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WaterUsage"}, false, new Callable<List<WaterUsage>>() {
      @Override
      public List<WaterUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMlWater = CursorUtil.getColumnIndexOrThrow(_cursor, "mlWater");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfWeekNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "weekNumber");
          // Rows come out ordered by dayOfWeek ascending. Days with no row simply have no entry,
          // so index 0 is the lowest day number present, not a fixed weekday.
          final List<WaterUsage> _result = new ArrayList<WaterUsage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WaterUsage _item;
            _item = new WaterUsage();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpMlWater;
            _tmpMlWater = _cursor.getInt(_cursorIndexOfMlWater);
            _item.setMlWater(_tmpMlWater);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpDayOfWeek;
            _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
            _item.setDayOfWeek(_tmpDayOfWeek);
            final int _tmpWeekNumber;
            _tmpWeekNumber = _cursor.getInt(_cursorIndexOfWeekNumber);
            _item.setWeekNumber(_tmpWeekNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount(int week) {
    final String _sql = "SELECT count(*) FROM WaterUsage WHERE weekNumber = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, week);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, and a week with no rows gives 0 through the count itself.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AlarmModel>> getAlarmsList() {
    final String _sql = "Select * From AlarmModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches AlarmModel, so inserting or deleting any alarm re-emits the full list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AlarmModel"}, false, new Callable<List<AlarmModel>>() {
      @Override
      public List<AlarmModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOriginalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDate");
          final int _cursorIndexOfAlarmTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTimeStamp");
          final int _cursorIndexOfVisibleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleTime");
          final int _cursorIndexOfAlarmTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTitle");
          final int _cursorIndexOfAlarmMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMessage");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final List<AlarmModel> _result = new ArrayList<AlarmModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmModel _item;
            // Each column is copied as read: NULL text columns become null strings, and
            // repeatInterval is read as an int.
            _item = new AlarmModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpOriginalDate;
            _tmpOriginalDate = _cursor.getString(_cursorIndexOfOriginalDate);
            _item.setOriginalDate(_tmpOriginalDate);
            final String _tmpAlarmTimeStamp;
            _tmpAlarmTimeStamp = _cursor.getString(_cursorIndexOfAlarmTimeStamp);
            _item.setAlarmTimeStamp(_tmpAlarmTimeStamp);
            final String _tmpVisibleTime;
            _tmpVisibleTime = _cursor.getString(_cursorIndexOfVisibleTime);
            _item.setVisibleTime(_tmpVisibleTime);
            final String _tmpAlarmTitle;
            _tmpAlarmTitle = _cursor.getString(_cursorIndexOfAlarmTitle);
            _item.setAlarmTitle(_tmpAlarmTitle);
            final String _tmpAlarmMessage;
            _tmpAlarmMessage = _cursor.getString(_cursorIndexOfAlarmMessage);
            _item.setAlarmMessage(_tmpAlarmMessage);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            _item.setRepeatInterval(_tmpRepeatInterval);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
