/*
 * Persists and reads activity rows in the SQLite table `activity` through Room, implementing
 * ActivityDao over a single RoomDatabase. The constructor builds two entity adapters and three
 * reusable statements. The write methods run each of these inside their own transaction. The list
 * queries return RxJava Singles whose Callables open a cursor, read each row's columns by name and
 * build one ActivityEntity per row, while getLatestStartDate runs on the caller's thread and
 * returns at once. The detailsWereFetched and photosWereFetched columns form a work queue: the
 * getIdsFor... queries pick rows whose flag is 0, and markDetailsFetched or markPhotosFetched set
 * it to 1 so the row drops out of the next query.
 */
package com.ixvivia.sstats.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvivia.sstats.data.db.entity.ActivityEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each method borrows a statement or query from Room, binds its arguments, runs it and returns it
 * in a finally block, so a thrown SQL error still gives the statement back for reuse.
 */
public final class ActivityDaoImpl implements ActivityDao {
  /**
   * The one database every adapter, shared statement and cursor in this class is bound to.
   * Transactions begun on it are what make each write commit or roll back as a unit.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ActivityEntity as one row; used only by insert.
   */
  private final EntityInsertionAdapter<ActivityEntity> __insertionAdapterOfActivityEntity;

  /**
   * Rewrites every column of the row matched by the entity's id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<ActivityEntity> __updateAdapterOfActivityEntity;

  // Marks an activity's details as fetched.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Marks an activity's photos as fetched.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByActivityId;

  /**
   * Empties the activity table; it takes no arguments, so deleteAll binds nothing before running
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the helper objects, passing each the same database; nothing here touches the table
   * itself.
   */
  public ActivityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions used in bind below, so adding,
        // removing or reordering a column means changing both together. On a uniqueness conflict,
        // OR REPLACE deletes the old row and inserts this one instead of failing, so inserting an
        // entity whose key already exists overwrites it.
        return "INSERT OR REPLACE INTO `activity` (`id`,`detailsWereFetched`,`photosWereFetched`,`name`,`athleteId`,`gearId`,`type`,`workoutType`,`locationCity`,`locationState`,`locationCountry`,`startDate`,`startDateLocal`,`timezone`,`averageTemperature`,`averageSpeed`,`maxSpeed`,`distance`,`movingTime`,`elapsedTime`,`elevationLow`,`elevationHigh`,`totalElevationGain`,`achievementCount`,`prCount`,`athleteCount`,`commentCount`,`kudosCount`,`totalPhotoCount`,`isCommute`,`isPrivate`,`averageWatts`,`hasDeviceWatts`,`kilojoules`,`maxWatts`,`weightedAverageWatts`,`startLatitude`,`startLongitude`,`endLatitude`,`endLongitude`,`year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        // Placeholders are numbered from 1 in the column order of the query, so position 1 is id
        // and position 41 is year.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any non-zero value back into true.
        _tmp = value.getDetailsWereFetched() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPhotosWereFetched() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // Nullable fields are checked first because the typed bind calls take primitive or
        // non-null values; a null field becomes SQL NULL instead of an exception.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // athleteId, like id, distance, the two times, the counts and year, is bound without a
        // null check because its getter's value is bound straight as a number.
        stmt.bindLong(5, value.getAthleteId());
        if (value.getGearId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGearId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getWorkoutType() == null) {
          stmt.bindNull(8);
        } else {
          // workoutType, averageTemperature, maxWatts and weightedAverageWatts are whole numbers
          // and go through bindLong; the speeds, elevations, watts averages, kilojoules and
          // coordinates go through bindDouble.
          stmt.bindLong(8, value.getWorkoutType());
        }
        if (value.getLocationCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationCity());
        }
        if (value.getLocationState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationState());
        }
        if (value.getLocationCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationCountry());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartDate());
        }
        if (value.getStartDateLocal() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartDateLocal());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimezone());
        }
        if (value.getAverageTemperature() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getAverageTemperature());
        }
        if (value.getAverageSpeed() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getAverageSpeed());
        }
        if (value.getMaxSpeed() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getMaxSpeed());
        }
        // distance is a double with no null branch, while the elevation values after it are
        // nullable doubles.
        stmt.bindDouble(18, value.getDistance());
        stmt.bindLong(19, value.getMovingTime());
        stmt.bindLong(20, value.getElapsedTime());
        if (value.getElevationLow() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getElevationLow());
        }
        if (value.getElevationHigh() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getElevationHigh());
        }
        if (value.getTotalElevationGain() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getTotalElevationGain());
        }
        stmt.bindLong(24, value.getAchievementCount());
        stmt.bindLong(25, value.getPrCount());
        stmt.bindLong(26, value.getAthleteCount());
        stmt.bindLong(27, value.getCommentCount());
        stmt.bindLong(28, value.getKudosCount());
        stmt.bindLong(29, value.getTotalPhotoCount());
        final int _tmp_2;
        _tmp_2 = value.getIsCommute() ? 1 : 0;
        stmt.bindLong(30, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsPrivate() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        if (value.getAverageWatts() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.getAverageWatts());
        }
        final Integer _tmp_4;
        // hasDeviceWatts has three states: null stays NULL, true becomes 1 and false becomes 0, so
        // a missing value is kept apart from false.
        if (value.getHasDeviceWatts() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasDeviceWatts() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        if (value.getKilojoules() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getKilojoules());
        }
        if (value.getMaxWatts() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getMaxWatts());
        }
        if (value.getWeightedAverageWatts() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getWeightedAverageWatts());
        }
        if (value.getStartLatitude() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getStartLatitude());
        }
        if (value.getStartLongitude() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getStartLongitude());
        }
        if (value.getEndLatitude() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getEndLatitude());
        }
        if (value.getEndLongitude() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.getEndLongitude());
        }
        // year is the 41st value and must stay last to match the final placeholder of the query.
        stmt.bindLong(41, value.getYear());
      }
    };
    this.__updateAdapterOfActivityEntity = new EntityDeletionOrUpdateAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 41 set every column, and the extra 42nd placeholder in the WHERE clause
        // picks the row by id. If no row has that id nothing changes and no error is raised. OR
        // REPLACE means that if the new values clash with another row's unique key, that other row
        // is deleted so the update can go ahead.
        return "UPDATE OR REPLACE `activity` SET `id` = ?,`detailsWereFetched` = ?,`photosWereFetched` = ?,`name` = ?,`athleteId` = ?,`gearId` = ?,`type` = ?,`workoutType` = ?,`locationCity` = ?,`locationState` = ?,`locationCountry` = ?,`startDate` = ?,`startDateLocal` = ?,`timezone` = ?,`averageTemperature` = ?,`averageSpeed` = ?,`maxSpeed` = ?,`distance` = ?,`movingTime` = ?,`elapsedTime` = ?,`elevationLow` = ?,`elevationHigh` = ?,`totalElevationGain` = ?,`achievementCount` = ?,`prCount` = ?,`athleteCount` = ?,`commentCount` = ?,`kudosCount` = ?,`totalPhotoCount` = ?,`isCommute` = ?,`isPrivate` = ?,`averageWatts` = ?,`hasDeviceWatts` = ?,`kilojoules` = ?,`maxWatts` = ?,`weightedAverageWatts` = ?,`startLatitude` = ?,`startLongitude` = ?,`endLatitude` = ?,`endLongitude` = ?,`year` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        // The SET values are bound exactly as in the insert adapter, so a change to one bind
        // method must be copied to the other.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getDetailsWereFetched() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPhotosWereFetched() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getAthleteId());
        if (value.getGearId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGearId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getWorkoutType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getWorkoutType());
        }
        if (value.getLocationCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationCity());
        }
        if (value.getLocationState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationState());
        }
        if (value.getLocationCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationCountry());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartDate());
        }
        if (value.getStartDateLocal() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartDateLocal());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimezone());
        }
        if (value.getAverageTemperature() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getAverageTemperature());
        }
        if (value.getAverageSpeed() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getAverageSpeed());
        }
        if (value.getMaxSpeed() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getMaxSpeed());
        }
        stmt.bindDouble(18, value.getDistance());
        stmt.bindLong(19, value.getMovingTime());
        stmt.bindLong(20, value.getElapsedTime());
        if (value.getElevationLow() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getElevationLow());
        }
        if (value.getElevationHigh() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getElevationHigh());
        }
        if (value.getTotalElevationGain() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getTotalElevationGain());
        }
        stmt.bindLong(24, value.getAchievementCount());
        stmt.bindLong(25, value.getPrCount());
        stmt.bindLong(26, value.getAthleteCount());
        stmt.bindLong(27, value.getCommentCount());
        stmt.bindLong(28, value.getKudosCount());
        stmt.bindLong(29, value.getTotalPhotoCount());
        final int _tmp_2;
        _tmp_2 = value.getIsCommute() ? 1 : 0;
        stmt.bindLong(30, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsPrivate() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        if (value.getAverageWatts() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.getAverageWatts());
        }
        final Integer _tmp_4;
        if (value.getHasDeviceWatts() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasDeviceWatts() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        if (value.getKilojoules() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getKilojoules());
        }
        if (value.getMaxWatts() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getMaxWatts());
        }
        if (value.getWeightedAverageWatts() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getWeightedAverageWatts());
        }
        if (value.getStartLatitude() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getStartLatitude());
        }
        if (value.getStartLongitude() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getStartLongitude());
        }
        if (value.getEndLatitude() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getEndLatitude());
        }
        if (value.getEndLongitude() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.getEndLongitude());
        }
        stmt.bindLong(41, value.getYear());
        // The WHERE id uses the same value as position 1, so the row keeps its id; e.g. an entity
        // with id 7 rewrites the row whose id is 7.
        stmt.bindLong(42, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flag changes; the row and its other columns stay. Room keeps this one compiled
        // statement and hands it out through acquire and release.
        final String _query = "UPDATE activity SET detailsWereFetched = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByActivityId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the activity's own id column, so the activityId passed to markPhotosFetched
        // is an activity id and not a photo id.
        final String _query = "UPDATE activity SET photosWereFetched = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; the fetched flags go with the rows.
        final String _query = "DELETE FROM activity";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every field maps to a plain SQLite type or a 0/1 flag, so no
   * type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ActivityEntity entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled INSERT, binds the entity through bind above, runs it and
      // releases the statement itself.
      __insertionAdapterOfActivityEntity.insert(entity);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ActivityEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds through the update adapter's bind and returns the number of rows changed;
      // that count is ignored, so updating an id that is not in the table is silent.
      __updateAdapterOfActivityEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets detailsWereFetched = 1 for the given activity.
  @Override
  public void markDetailsFetched(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed here and given back in the finally block; a second caller
    // acquiring it in the meantime gets its own statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the transaction starts; an id that matches no row updates zero rows
    // and raises no error.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed row count, which is discarded; calling this twice
      // for the same id leaves the flag at 1.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction, so the statement is returned whether the update
      // committed or rolled back.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Sets photosWereFetched = 1 for the given activity.
  @Override
  public void markPhotosFetched(final long activityId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, run, release cycle as markDetailsFetched, with the photosWereFetched
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActivityId.acquire();
    _stmt.bindLong(1, activityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the borrowed statement even if the update threw, so later calls can acquire it.
      __preparedStmtOfDeleteByActivityId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound because the DELETE has no placeholders; the whole delete commits or rolls
    // back as one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<ActivityEntity>> selectAll() {
    // startDateLocal holds text, so ORDER BY compares the stored strings as text. SQLite sorts
    // NULL lowest, so with DESC rows lacking a local start date come last.
    final String _sql = "SELECT * FROM activity ORDER BY startDateLocal DESC";
    // The query is taken from Room's pool once, outside the Callable, and is reused by every
    // subscription to the returned Single; its second argument, 0, is the number of arguments it
    // takes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read until the Single is subscribed; each subscription runs call() again on the
    // subscriber's thread and sees the table as it is then.
    return RxRoom.createSingle(new Callable<List<ActivityEntity>>() {
      @Override
      public List<ActivityEntity> call() {
        // No cancellation signal is passed, so a running query cannot be cancelled from outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than position, so the order SELECT * returns them
          // in does not matter. A column missing from the table makes this throw, so the query
          // fails instead of returning half-filled entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDetailsWereFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsWereFetched");
          final int _cursorIndexOfPhotosWereFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "photosWereFetched");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAthleteId = CursorUtil.getColumnIndexOrThrow(_cursor, "athleteId");
          final int _cursorIndexOfGearId = CursorUtil.getColumnIndexOrThrow(_cursor, "gearId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationState = CursorUtil.getColumnIndexOrThrow(_cursor, "locationState");
          final int _cursorIndexOfLocationCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCountry");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStartDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateLocal");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfAverageTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemperature");
          final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "movingTime");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
          final int _cursorIndexOfElevationLow = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationLow");
          final int _cursorIndexOfElevationHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationHigh");
          final int _cursorIndexOfTotalElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "totalElevationGain");
          final int _cursorIndexOfAchievementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementCount");
          final int _cursorIndexOfPrCount = CursorUtil.getColumnIndexOrThrow(_cursor, "prCount");
          final int _cursorIndexOfAthleteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "athleteCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfKudosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "kudosCount");
          final int _cursorIndexOfTotalPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPhotoCount");
          final int _cursorIndexOfIsCommute = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommute");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfAverageWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "averageWatts");
          final int _cursorIndexOfHasDeviceWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDeviceWatts");
          final int _cursorIndexOfKilojoules = CursorUtil.getColumnIndexOrThrow(_cursor, "kilojoules");
          final int _cursorIndexOfMaxWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWatts");
          final int _cursorIndexOfWeightedAverageWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "weightedAverageWatts");
          final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
          final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
          final int _cursorIndexOfEndLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLatitude");
          final int _cursorIndexOfEndLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongitude");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          // getCount sizes the list to the row count, so adding rows does not grow it; an empty
          // table gives an empty list and never null.
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpDetailsWereFetched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDetailsWereFetched);
            // Any non-zero integer reads as true, e.g. a stored 1 or 2 both give true and only 0
            // gives false.
            _tmpDetailsWereFetched = _tmp != 0;
            final boolean _tmpPhotosWereFetched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPhotosWereFetched);
            _tmpPhotosWereFetched = _tmp_1 != 0;
            final String _tmpName;
            // isNull is checked first because getString, getInt and getDouble cannot express SQL
            // NULL; this keeps a missing name, speed or coordinate as null instead of an empty or
            // zero value.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpAthleteId;
            _tmpAthleteId = _cursor.getLong(_cursorIndexOfAthleteId);
            final String _tmpGearId;
            if (_cursor.isNull(_cursorIndexOfGearId)) {
              _tmpGearId = null;
            } else {
              _tmpGearId = _cursor.getString(_cursorIndexOfGearId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpWorkoutType;
            if (_cursor.isNull(_cursorIndexOfWorkoutType)) {
              _tmpWorkoutType = null;
            } else {
              _tmpWorkoutType = _cursor.getInt(_cursorIndexOfWorkoutType);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationState;
            if (_cursor.isNull(_cursorIndexOfLocationState)) {
              _tmpLocationState = null;
            } else {
              _tmpLocationState = _cursor.getString(_cursorIndexOfLocationState);
            }
            final String _tmpLocationCountry;
            if (_cursor.isNull(_cursorIndexOfLocationCountry)) {
              _tmpLocationCountry = null;
            } else {
              _tmpLocationCountry = _cursor.getString(_cursorIndexOfLocationCountry);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStartDateLocal;
            if (_cursor.isNull(_cursorIndexOfStartDateLocal)) {
              _tmpStartDateLocal = null;
            } else {
              _tmpStartDateLocal = _cursor.getString(_cursorIndexOfStartDateLocal);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final Integer _tmpAverageTemperature;
            if (_cursor.isNull(_cursorIndexOfAverageTemperature)) {
              _tmpAverageTemperature = null;
            } else {
              _tmpAverageTemperature = _cursor.getInt(_cursorIndexOfAverageTemperature);
            }
            final Double _tmpAverageSpeed;
            if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
              _tmpAverageSpeed = null;
            } else {
              _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
            }
            final Double _tmpMaxSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null;
            } else {
              _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
            }
            final double _tmpDistance;
            // distance, the times, the counts and year are read without an isNull check, matching
            // the insert side, which binds them without a null branch.
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final int _tmpMovingTime;
            _tmpMovingTime = _cursor.getInt(_cursorIndexOfMovingTime);
            final int _tmpElapsedTime;
            _tmpElapsedTime = _cursor.getInt(_cursorIndexOfElapsedTime);
            final Double _tmpElevationLow;
            if (_cursor.isNull(_cursorIndexOfElevationLow)) {
              _tmpElevationLow = null;
            } else {
              _tmpElevationLow = _cursor.getDouble(_cursorIndexOfElevationLow);
            }
            final Double _tmpElevationHigh;
            if (_cursor.isNull(_cursorIndexOfElevationHigh)) {
              _tmpElevationHigh = null;
            } else {
              _tmpElevationHigh = _cursor.getDouble(_cursorIndexOfElevationHigh);
            }
            final Double _tmpTotalElevationGain;
            if (_cursor.isNull(_cursorIndexOfTotalElevationGain)) {
              _tmpTotalElevationGain = null;
            } else {
              _tmpTotalElevationGain = _cursor.getDouble(_cursorIndexOfTotalElevationGain);
            }
            final int _tmpAchievementCount;
            _tmpAchievementCount = _cursor.getInt(_cursorIndexOfAchievementCount);
            final int _tmpPrCount;
            _tmpPrCount = _cursor.getInt(_cursorIndexOfPrCount);
            final int _tmpAthleteCount;
            _tmpAthleteCount = _cursor.getInt(_cursorIndexOfAthleteCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final int _tmpKudosCount;
            _tmpKudosCount = _cursor.getInt(_cursorIndexOfKudosCount);
            final int _tmpTotalPhotoCount;
            _tmpTotalPhotoCount = _cursor.getInt(_cursorIndexOfTotalPhotoCount);
            final boolean _tmpIsCommute;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommute);
            _tmpIsCommute = _tmp_2 != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_3 != 0;
            final Double _tmpAverageWatts;
            if (_cursor.isNull(_cursorIndexOfAverageWatts)) {
              _tmpAverageWatts = null;
            } else {
              _tmpAverageWatts = _cursor.getDouble(_cursorIndexOfAverageWatts);
            }
            final Boolean _tmpHasDeviceWatts;
            final Integer _tmp_4;
            // Undoes the insert's three-way mapping: NULL gives a null Boolean, 0 gives false and
            // any other number gives true.
            if (_cursor.isNull(_cursorIndexOfHasDeviceWatts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasDeviceWatts);
            }
            if (_tmp_4 == null) {
              _tmpHasDeviceWatts = null;
            } else {
              _tmpHasDeviceWatts = _tmp_4 != 0;
            }
            final Double _tmpKilojoules;
            if (_cursor.isNull(_cursorIndexOfKilojoules)) {
              _tmpKilojoules = null;
            } else {
              _tmpKilojoules = _cursor.getDouble(_cursorIndexOfKilojoules);
            }
            final Integer _tmpMaxWatts;
            if (_cursor.isNull(_cursorIndexOfMaxWatts)) {
              _tmpMaxWatts = null;
            } else {
              _tmpMaxWatts = _cursor.getInt(_cursorIndexOfMaxWatts);
            }
            final Integer _tmpWeightedAverageWatts;
            if (_cursor.isNull(_cursorIndexOfWeightedAverageWatts)) {
              _tmpWeightedAverageWatts = null;
            } else {
              _tmpWeightedAverageWatts = _cursor.getInt(_cursorIndexOfWeightedAverageWatts);
            }
            final Double _tmpStartLatitude;
            if (_cursor.isNull(_cursorIndexOfStartLatitude)) {
              _tmpStartLatitude = null;
            } else {
              _tmpStartLatitude = _cursor.getDouble(_cursorIndexOfStartLatitude);
            }
            final Double _tmpStartLongitude;
            if (_cursor.isNull(_cursorIndexOfStartLongitude)) {
              _tmpStartLongitude = null;
            } else {
              _tmpStartLongitude = _cursor.getDouble(_cursorIndexOfStartLongitude);
            }
            final Double _tmpEndLatitude;
            if (_cursor.isNull(_cursorIndexOfEndLatitude)) {
              _tmpEndLatitude = null;
            } else {
              _tmpEndLatitude = _cursor.getDouble(_cursorIndexOfEndLatitude);
            }
            final Double _tmpEndLongitude;
            if (_cursor.isNull(_cursorIndexOfEndLongitude)) {
              _tmpEndLongitude = null;
            } else {
              _tmpEndLongitude = _cursor.getDouble(_cursorIndexOfEndLongitude);
            }
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            // Arguments are passed by position, so their order must match ActivityEntity's
            // constructor and the column order used by the insert and update adapters.
            _item = new ActivityEntity(_tmpId,_tmpDetailsWereFetched,_tmpPhotosWereFetched,_tmpName,_tmpAthleteId,_tmpGearId,_tmpType,_tmpWorkoutType,_tmpLocationCity,_tmpLocationState,_tmpLocationCountry,_tmpStartDate,_tmpStartDateLocal,_tmpTimezone,_tmpAverageTemperature,_tmpAverageSpeed,_tmpMaxSpeed,_tmpDistance,_tmpMovingTime,_tmpElapsedTime,_tmpElevationLow,_tmpElevationHigh,_tmpTotalElevationGain,_tmpAchievementCount,_tmpPrCount,_tmpAthleteCount,_tmpCommentCount,_tmpKudosCount,_tmpTotalPhotoCount,_tmpIsCommute,_tmpIsPrivate,_tmpAverageWatts,_tmpHasDeviceWatts,_tmpKilojoules,_tmpMaxWatts,_tmpWeightedAverageWatts,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpEndLongitude,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, and a thrown error reaches the
          // subscriber as an error instead of a list.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is garbage collected, because
        // the Single may be subscribed again and must still hold its query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ActivityEntity>> selectAllByType(final String type) {
    // Same ordering and row mapping as selectAll, limited to rows whose type equals the argument
    // exactly.
    final String _sql = "SELECT * FROM activity WHERE type = ? ORDER BY startDateLocal DESC";
    // The 1 declares one argument slot, which is filled just below, once, when this method is
    // called and not on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL, and `type = NULL` is never true in SQL, so passing null yields
    // an empty list rather than rows with no type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The row mapping inside is the same as in selectAll; a change to one copy must be made in the
    // other.
    return RxRoom.createSingle(new Callable<List<ActivityEntity>>() {
      @Override
      public List<ActivityEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDetailsWereFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsWereFetched");
          final int _cursorIndexOfPhotosWereFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "photosWereFetched");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAthleteId = CursorUtil.getColumnIndexOrThrow(_cursor, "athleteId");
          final int _cursorIndexOfGearId = CursorUtil.getColumnIndexOrThrow(_cursor, "gearId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationState = CursorUtil.getColumnIndexOrThrow(_cursor, "locationState");
          final int _cursorIndexOfLocationCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCountry");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStartDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateLocal");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfAverageTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "averageTemperature");
          final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "movingTime");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
          final int _cursorIndexOfElevationLow = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationLow");
          final int _cursorIndexOfElevationHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationHigh");
          final int _cursorIndexOfTotalElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "totalElevationGain");
          final int _cursorIndexOfAchievementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementCount");
          final int _cursorIndexOfPrCount = CursorUtil.getColumnIndexOrThrow(_cursor, "prCount");
          final int _cursorIndexOfAthleteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "athleteCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfKudosCount = CursorUtil.getColumnIndexOrThrow(_cursor, "kudosCount");
          final int _cursorIndexOfTotalPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPhotoCount");
          final int _cursorIndexOfIsCommute = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommute");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfAverageWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "averageWatts");
          final int _cursorIndexOfHasDeviceWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDeviceWatts");
          final int _cursorIndexOfKilojoules = CursorUtil.getColumnIndexOrThrow(_cursor, "kilojoules");
          final int _cursorIndexOfMaxWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWatts");
          final int _cursorIndexOfWeightedAverageWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "weightedAverageWatts");
          final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
          final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
          final int _cursorIndexOfEndLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLatitude");
          final int _cursorIndexOfEndLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongitude");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpDetailsWereFetched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDetailsWereFetched);
            _tmpDetailsWereFetched = _tmp != 0;
            final boolean _tmpPhotosWereFetched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPhotosWereFetched);
            _tmpPhotosWereFetched = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpAthleteId;
            _tmpAthleteId = _cursor.getLong(_cursorIndexOfAthleteId);
            final String _tmpGearId;
            if (_cursor.isNull(_cursorIndexOfGearId)) {
              _tmpGearId = null;
            } else {
              _tmpGearId = _cursor.getString(_cursorIndexOfGearId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpWorkoutType;
            if (_cursor.isNull(_cursorIndexOfWorkoutType)) {
              _tmpWorkoutType = null;
            } else {
              _tmpWorkoutType = _cursor.getInt(_cursorIndexOfWorkoutType);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationState;
            if (_cursor.isNull(_cursorIndexOfLocationState)) {
              _tmpLocationState = null;
            } else {
              _tmpLocationState = _cursor.getString(_cursorIndexOfLocationState);
            }
            final String _tmpLocationCountry;
            if (_cursor.isNull(_cursorIndexOfLocationCountry)) {
              _tmpLocationCountry = null;
            } else {
              _tmpLocationCountry = _cursor.getString(_cursorIndexOfLocationCountry);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStartDateLocal;
            if (_cursor.isNull(_cursorIndexOfStartDateLocal)) {
              _tmpStartDateLocal = null;
            } else {
              _tmpStartDateLocal = _cursor.getString(_cursorIndexOfStartDateLocal);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final Integer _tmpAverageTemperature;
            if (_cursor.isNull(_cursorIndexOfAverageTemperature)) {
              _tmpAverageTemperature = null;
            } else {
              _tmpAverageTemperature = _cursor.getInt(_cursorIndexOfAverageTemperature);
            }
            final Double _tmpAverageSpeed;
            if (_cursor.isNull(_cursorIndexOfAverageSpeed)) {
              _tmpAverageSpeed = null;
            } else {
              _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
            }
            final Double _tmpMaxSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null;
            } else {
              _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final int _tmpMovingTime;
            _tmpMovingTime = _cursor.getInt(_cursorIndexOfMovingTime);
            final int _tmpElapsedTime;
            _tmpElapsedTime = _cursor.getInt(_cursorIndexOfElapsedTime);
            final Double _tmpElevationLow;
            if (_cursor.isNull(_cursorIndexOfElevationLow)) {
              _tmpElevationLow = null;
            } else {
              _tmpElevationLow = _cursor.getDouble(_cursorIndexOfElevationLow);
            }
            final Double _tmpElevationHigh;
            if (_cursor.isNull(_cursorIndexOfElevationHigh)) {
              _tmpElevationHigh = null;
            } else {
              _tmpElevationHigh = _cursor.getDouble(_cursorIndexOfElevationHigh);
            }
            final Double _tmpTotalElevationGain;
            if (_cursor.isNull(_cursorIndexOfTotalElevationGain)) {
              _tmpTotalElevationGain = null;
            } else {
              _tmpTotalElevationGain = _cursor.getDouble(_cursorIndexOfTotalElevationGain);
            }
            final int _tmpAchievementCount;
            _tmpAchievementCount = _cursor.getInt(_cursorIndexOfAchievementCount);
            final int _tmpPrCount;
            _tmpPrCount = _cursor.getInt(_cursorIndexOfPrCount);
            final int _tmpAthleteCount;
            _tmpAthleteCount = _cursor.getInt(_cursorIndexOfAthleteCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final int _tmpKudosCount;
            _tmpKudosCount = _cursor.getInt(_cursorIndexOfKudosCount);
            final int _tmpTotalPhotoCount;
            _tmpTotalPhotoCount = _cursor.getInt(_cursorIndexOfTotalPhotoCount);
            final boolean _tmpIsCommute;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommute);
            _tmpIsCommute = _tmp_2 != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_3 != 0;
            final Double _tmpAverageWatts;
            if (_cursor.isNull(_cursorIndexOfAverageWatts)) {
              _tmpAverageWatts = null;
            } else {
              _tmpAverageWatts = _cursor.getDouble(_cursorIndexOfAverageWatts);
            }
            final Boolean _tmpHasDeviceWatts;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasDeviceWatts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasDeviceWatts);
            }
            if (_tmp_4 == null) {
              _tmpHasDeviceWatts = null;
            } else {
              _tmpHasDeviceWatts = _tmp_4 != 0;
            }
            final Double _tmpKilojoules;
            if (_cursor.isNull(_cursorIndexOfKilojoules)) {
              _tmpKilojoules = null;
            } else {
              _tmpKilojoules = _cursor.getDouble(_cursorIndexOfKilojoules);
            }
            final Integer _tmpMaxWatts;
            if (_cursor.isNull(_cursorIndexOfMaxWatts)) {
              _tmpMaxWatts = null;
            } else {
              _tmpMaxWatts = _cursor.getInt(_cursorIndexOfMaxWatts);
            }
            final Integer _tmpWeightedAverageWatts;
            if (_cursor.isNull(_cursorIndexOfWeightedAverageWatts)) {
              _tmpWeightedAverageWatts = null;
            } else {
              _tmpWeightedAverageWatts = _cursor.getInt(_cursorIndexOfWeightedAverageWatts);
            }
            final Double _tmpStartLatitude;
            if (_cursor.isNull(_cursorIndexOfStartLatitude)) {
              _tmpStartLatitude = null;
            } else {
              _tmpStartLatitude = _cursor.getDouble(_cursorIndexOfStartLatitude);
            }
            final Double _tmpStartLongitude;
            if (_cursor.isNull(_cursorIndexOfStartLongitude)) {
              _tmpStartLongitude = null;
            } else {
              _tmpStartLongitude = _cursor.getDouble(_cursorIndexOfStartLongitude);
            }
            final Double _tmpEndLatitude;
            if (_cursor.isNull(_cursorIndexOfEndLatitude)) {
              _tmpEndLatitude = null;
            } else {
              _tmpEndLatitude = _cursor.getDouble(_cursorIndexOfEndLatitude);
            }
            final Double _tmpEndLongitude;
            if (_cursor.isNull(_cursorIndexOfEndLongitude)) {
              _tmpEndLongitude = null;
            } else {
              _tmpEndLongitude = _cursor.getDouble(_cursorIndexOfEndLongitude);
            }
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            _item = new ActivityEntity(_tmpId,_tmpDetailsWereFetched,_tmpPhotosWereFetched,_tmpName,_tmpAthleteId,_tmpGearId,_tmpType,_tmpWorkoutType,_tmpLocationCity,_tmpLocationState,_tmpLocationCountry,_tmpStartDate,_tmpStartDateLocal,_tmpTimezone,_tmpAverageTemperature,_tmpAverageSpeed,_tmpMaxSpeed,_tmpDistance,_tmpMovingTime,_tmpElapsedTime,_tmpElevationLow,_tmpElevationHigh,_tmpTotalElevationGain,_tmpAchievementCount,_tmpPrCount,_tmpAthleteCount,_tmpCommentCount,_tmpKudosCount,_tmpTotalPhotoCount,_tmpIsCommute,_tmpIsPrivate,_tmpAverageWatts,_tmpHasDeviceWatts,_tmpKilojoules,_tmpMaxWatts,_tmpWeightedAverageWatts,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpEndLongitude,_tmpYear);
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

  // Ids of activities with photos whose photos were not fetched yet.
  @Override
  public Single<List<Long>> getIdsForPhotosFetch() {
    // An activity qualifies only while it has at least one photo and its flag is still 0: e.g.
    // totalPhotoCount 3 with photosWereFetched 0 is listed, while totalPhotoCount 0 never is.
    // After markPhotosFetched the row drops out. With no ORDER BY, the id order is not defined.
    final String _sql = "\n"
            + "        SELECT id\n"
            + "        FROM activity\n"
            + "        WHERE totalPhotoCount > 0\n"
            + "            AND photosWereFetched = 0\n"
            + "        ";
    // The query takes no arguments, so nothing is bound; it is pooled and reused across
    // subscriptions just like the selectAll query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only column 0, the id, is selected, so the list holds ids rather than entities and is
          // empty when nothing qualifies.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // A NULL id would be added to the list as a null element instead of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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

  // Ids of runs with records or achievements whose details were not fetched yet.
  @Override
  public Single<List<Long>> getIdsForDetailsFetch() {
    // For example, a row with prCount 0, achievementCount 2, detailsWereFetched 0 and type Run is
    // listed; the same row with type Ride or detailsWereFetched 1 is not. After markDetailsFetched
    // sets the flag, the id no longer comes back.
    final String _sql = "\n"
            + "        SELECT id\n"
            + "        FROM activity\n"
            + "        WHERE (prCount > 0 OR achievementCount > 0) \n"
            + "            AND detailsWereFetched = 0\n"
            + "            AND type IN (\"Run\")\n"
            + "        ";
    // No arguments are bound, and the statement is released in finalize as in the other Single
    // queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Reads the ids in the same way as getIdsForPhotosFetch, giving an empty list when no
          // run qualifies.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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

  // Returns the start date of the most recent activity, or null if there is none.
  @Override
  public String getLatestStartDate() {
    // Sorts by startDate rather than startDateLocal, comparing the strings as text, and keeps just
    // the first row.
    final String _sql = "\n"
            + "        SELECT startDate FROM activity\n"
            + "        ORDER BY startDate DESC\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Single queries, this runs at once on the calling thread and blocks it until the
    // cursor is read.
    __db.assertNotSuspendingTransaction();
    final String _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false on an empty table, which gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        // Because DESC puts NULL last, a null start date comes back only when every row's
        // startDate is NULL.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released here, right after use, because no Single keeps it for later
      // subscriptions.
      _statement.release();
    }
  }
}
