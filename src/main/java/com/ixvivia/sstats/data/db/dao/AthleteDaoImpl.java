/*
 * Writes, clears and reads the athlete table through Room. The constructor prepares one insert
 * adapter and one shared delete statement on the given database. insertAthlete and deleteAll each
 * run in their own transaction, and getAthlete maps a single row back to an AthleteEntity. Because
 * the read takes only one row, callers see a single athlete even if several rows are stored.
 */
package com.ixvivia.sstats.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvivia.sstats.data.db.entity.AthleteEntity;

import java.util.Collections;
import java.util.List;

/**
 * Stores the signed-in athlete in the athlete table.
 */
@SuppressWarnings("unchecked")
public final class AthleteDaoImpl implements AthleteDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AthleteEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public AthleteDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE makes an insert whose key conflicts with a stored row overwrite that row
    // instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<AthleteEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `athlete` (`id`,`username`,`firstName`,`lastName`,`profileImage`,`profileImageMedium`,`city`,`state`,`country`,`sex`,`summit`,`badgeTypeId`,`measurementPreference`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AthleteEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery, so reordering either
        // side shifts every bound value.
        stmt.bindLong(1, value.getId());
        // Only username, sex and measurementPreference are checked for null and can be stored as
        // NULL; every other field is bound directly.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        stmt.bindString(3, value.getFirstname());
        stmt.bindString(4, value.getLastname());
        stmt.bindString(5, value.getProfile());
        stmt.bindString(6, value.getMedium());
        stmt.bindString(7, value.getCity());
        stmt.bindString(8, value.getState());
        stmt.bindString(9, value.getCountry());
        if (value.getSex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSex());
        }
        // The boolean from getPremium is stored as 1 or 0 in the summit column, and getAthlete
        // turns any nonzero value back into true.
        stmt.bindLong(11, value.getPremium() ? 1 : 0);
        stmt.bindLong(12, value.getBadgeTypeId());
        if (value.getMeasurementPreference() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMeasurementPreference());
        }
      }
    };
    // With no WHERE clause this empties the whole table; as a SharedSQLiteStatement it is compiled
    // once and reused across calls.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM athlete";
      }
    };
  }

  @Override
  public void insertAthlete(AthleteEntity athlete) {
    this.database.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(athlete);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete fails.
    final SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAdapter.release(stmt);
    }
  }

  /**
   * Returns null when no athlete is stored.
   */
  @Override
  public AthleteEntity getAthlete() {
    final String _sql = "SELECT * FROM athlete LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    AthleteEntity _result = null;
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once when a column is missing, so renaming a table column
      // without updating these names breaks the read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfProfileImageMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageMedium");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfSummit = CursorUtil.getColumnIndexOrThrow(_cursor, "summit");
      final int _cursorIndexOfBadgeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeTypeId");
      final int _cursorIndexOfMeasurementPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementPreference");
      // With LIMIT 1 only the first row SQLite returns is mapped; the query has no ORDER BY, so
      // which row that is when several are stored is not fixed.
      if (_cursor.moveToFirst()) {
        final String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
        final String _tmpSex = _cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getString(_cursorIndexOfSex);
        final String _tmpMeasurementPreference = _cursor.isNull(_cursorIndexOfMeasurementPreference) ? null : _cursor.getString(_cursorIndexOfMeasurementPreference);
        // Constructor arguments follow the table's column order; only the three nullable text
        // columns get an isNull check first.
        _result = new AthleteEntity(_cursor.getLong(_cursorIndexOfId), _tmpUsername,
            _cursor.getString(_cursorIndexOfFirstName), _cursor.getString(_cursorIndexOfLastName),
            _cursor.getString(_cursorIndexOfProfileImage), _cursor.getString(_cursorIndexOfProfileImageMedium),
            _cursor.getString(_cursorIndexOfCity), _cursor.getString(_cursorIndexOfState),
            _cursor.getString(_cursorIndexOfCountry), _tmpSex, _cursor.getInt(_cursorIndexOfSummit) != 0,
            _cursor.getInt(_cursorIndexOfBadgeTypeId), _tmpMeasurementPreference);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The table needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
