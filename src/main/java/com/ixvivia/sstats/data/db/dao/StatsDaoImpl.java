/*
 * Reads statistics rows from the Room database and maps them to lists of entities, each list
 * wrapped in an RxJava Single so the query runs when the Single is subscribed rather than when the
 * method is called. Three methods run a query built by the caller and tolerate absent columns,
 * while two run fixed SQL and require their columns to exist. Every query method follows the same
 * path: run the query through DBUtil, look up the column indexes once, walk the cursor building
 * one entity per row, and close the cursor in a finally block. The database handle given to the
 * constructor is the one field shared by all of them.
 */
package com.ixvivia.sstats.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.ixvivia.sstats.data.db.entity.ActivityStatsEntity;
import com.ixvivia.sstats.data.db.entity.BestEffortByYearEntity;
import com.ixvivia.sstats.data.db.entity.BestEffortFullEntity;
import com.ixvivia.sstats.data.db.entity.SocialStatsEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class StatsDaoImpl implements StatsDao {
  /**
   * Handle that every query in this class goes through; it is final and set once in the
   * constructor.
   */
  private final RoomDatabase database;

  /**
   * Takes the Room database that holds the tables these queries read; no query runs here.
   */
  public StatsDaoImpl(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Maps the rows of a caller-built query to ActivityStatsEntity using columns named type,
   * value_1, value_2 and value_3; what those values mean is decided by the query, not by this
   * mapping.
   */
  @Override
  public Single<List<ActivityStatsEntity>> selectActivityStats(SupportSQLiteQuery query) {
    return RxRoom.createSingle(new Callable<List<ActivityStatsEntity>>() {
      @Override
      public List<ActivityStatsEntity> call() {
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal; the cursor belongs to this method and is closed in the finally block.
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          // getColumnIndex returns -1 for a column the caller's SELECT does not produce, so a
          // query that omits value_3 still succeeds and that field becomes null in every entity.
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfValue1 = CursorUtil.getColumnIndex(_cursor, "value_1");
          final int _cursorIndexOfValue2 = CursorUtil.getColumnIndex(_cursor, "value_2");
          final int _cursorIndexOfValue3 = CursorUtil.getColumnIndex(_cursor, "value_3");
          // Presizing to the row count avoids regrowing the list; a query with no rows yields an
          // empty list, not null.
          final List<ActivityStatsEntity> _result = new ArrayList<ActivityStatsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityStatsEntity _item;
            final String _tmpType;
            // The -1 test comes first so isNull is never called with an invalid index; an absent
            // column and a stored SQL NULL both map to null.
            if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Double _tmpValue1;
            if (_cursorIndexOfValue1 == -1 || _cursor.isNull(_cursorIndexOfValue1)) {
              _tmpValue1 = null;
            } else {
              // getDouble widens integer values, so a stored 3 arrives as 3.0.
              _tmpValue1 = _cursor.getDouble(_cursorIndexOfValue1);
            }
            final Double _tmpValue2;
            if (_cursorIndexOfValue2 == -1 || _cursor.isNull(_cursorIndexOfValue2)) {
              _tmpValue2 = null;
            } else {
              _tmpValue2 = _cursor.getDouble(_cursorIndexOfValue2);
            }
            final Double _tmpValue3;
            if (_cursorIndexOfValue3 == -1 || _cursor.isNull(_cursorIndexOfValue3)) {
              _tmpValue3 = null;
            } else {
              _tmpValue3 = _cursor.getDouble(_cursorIndexOfValue3);
            }
            // Arguments follow the entity constructor's order: type, then the three values.
            _item = new ActivityStatsEntity(_tmpType,_tmpValue1,_tmpValue2,_tmpValue3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column read throws partway through
          // the rows.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Maps a caller-built query to BestEffortByYearEntity, where each row carries a name and
   * distance plus three slots suffixed _1 to _3, and each slot holds an id, an activityId and an
   * elapsedTime.
   */
  @Override
  public Single<List<BestEffortByYearEntity>> selectPersonalBestsByYear(SupportSQLiteQuery query) {
    return RxRoom.createSingle(new Callable<List<BestEffortByYearEntity>>() {
      @Override
      public List<BestEffortByYearEntity> call() {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
          // The three slots are read independently, so a row where only slot 1 is filled yields
          // nulls for id_2 through elapsedTime_3 without affecting slot 1.
          final int _cursorIndexOfId1 = CursorUtil.getColumnIndex(_cursor, "id_1");
          final int _cursorIndexOfActivityId1 = CursorUtil.getColumnIndex(_cursor, "activityId_1");
          final int _cursorIndexOfElapsedTime1 = CursorUtil.getColumnIndex(_cursor, "elapsedTime_1");
          final int _cursorIndexOfId2 = CursorUtil.getColumnIndex(_cursor, "id_2");
          final int _cursorIndexOfActivityId2 = CursorUtil.getColumnIndex(_cursor, "activityId_2");
          final int _cursorIndexOfElapsedTime2 = CursorUtil.getColumnIndex(_cursor, "elapsedTime_2");
          final int _cursorIndexOfId3 = CursorUtil.getColumnIndex(_cursor, "id_3");
          final int _cursorIndexOfActivityId3 = CursorUtil.getColumnIndex(_cursor, "activityId_3");
          final int _cursorIndexOfElapsedTime3 = CursorUtil.getColumnIndex(_cursor, "elapsedTime_3");
          final List<BestEffortByYearEntity> _result = new ArrayList<BestEffortByYearEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BestEffortByYearEntity _item;
            final String _tmpName;
            if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // distance is a primitive double and cannot be null: a missing column gives 0, and a
            // present NULL is read by getDouble, which returns 0.0 for NULL in Android's cursor
            // window.
            final double _tmpDistance;
            if (_cursorIndexOfDistance == -1) {
              _tmpDistance = 0;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Long _tmpId1;
            if (_cursorIndexOfId1 == -1 || _cursor.isNull(_cursorIndexOfId1)) {
              _tmpId1 = null;
            } else {
              _tmpId1 = _cursor.getLong(_cursorIndexOfId1);
            }
            final Long _tmpActivityId1;
            if (_cursorIndexOfActivityId1 == -1 || _cursor.isNull(_cursorIndexOfActivityId1)) {
              _tmpActivityId1 = null;
            } else {
              _tmpActivityId1 = _cursor.getLong(_cursorIndexOfActivityId1);
            }
            final Integer _tmpElapsedTime1;
            if (_cursorIndexOfElapsedTime1 == -1 || _cursor.isNull(_cursorIndexOfElapsedTime1)) {
              _tmpElapsedTime1 = null;
            } else {
              // Elapsed times are read as 32-bit ints, while the ids and activity ids use getLong.
              _tmpElapsedTime1 = _cursor.getInt(_cursorIndexOfElapsedTime1);
            }
            final Long _tmpId2;
            if (_cursorIndexOfId2 == -1 || _cursor.isNull(_cursorIndexOfId2)) {
              _tmpId2 = null;
            } else {
              _tmpId2 = _cursor.getLong(_cursorIndexOfId2);
            }
            final Long _tmpActivityId2;
            if (_cursorIndexOfActivityId2 == -1 || _cursor.isNull(_cursorIndexOfActivityId2)) {
              _tmpActivityId2 = null;
            } else {
              _tmpActivityId2 = _cursor.getLong(_cursorIndexOfActivityId2);
            }
            final Integer _tmpElapsedTime2;
            if (_cursorIndexOfElapsedTime2 == -1 || _cursor.isNull(_cursorIndexOfElapsedTime2)) {
              _tmpElapsedTime2 = null;
            } else {
              _tmpElapsedTime2 = _cursor.getInt(_cursorIndexOfElapsedTime2);
            }
            final Long _tmpId3;
            if (_cursorIndexOfId3 == -1 || _cursor.isNull(_cursorIndexOfId3)) {
              _tmpId3 = null;
            } else {
              _tmpId3 = _cursor.getLong(_cursorIndexOfId3);
            }
            final Long _tmpActivityId3;
            if (_cursorIndexOfActivityId3 == -1 || _cursor.isNull(_cursorIndexOfActivityId3)) {
              _tmpActivityId3 = null;
            } else {
              _tmpActivityId3 = _cursor.getLong(_cursorIndexOfActivityId3);
            }
            final Integer _tmpElapsedTime3;
            if (_cursorIndexOfElapsedTime3 == -1 || _cursor.isNull(_cursorIndexOfElapsedTime3)) {
              _tmpElapsedTime3 = null;
            } else {
              _tmpElapsedTime3 = _cursor.getInt(_cursorIndexOfElapsedTime3);
            }
            // Argument order is name, distance, then the id, activityId and elapsedTime triple for
            // slots 1, 2 and 3; the slots share types, so swapping two of them here would compile
            // and silently mislabel results.
            _item = new BestEffortByYearEntity(_tmpName,_tmpDistance,_tmpId1,_tmpActivityId1,_tmpElapsedTime1,_tmpId2,_tmpActivityId2,_tmpElapsedTime2,_tmpId3,_tmpActivityId3,_tmpElapsedTime3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns one row for each of four social measures, naming the activity with the highest value
   * of that measure, as SocialStatsEntity rows sorted by countType.
   */
  @Override
  public Single<List<SocialStatsEntity>> selectSocialStats() {
    // Four aggregate sub-selects are combined with UNION, each taking MAX of one column over
    // activity rows that pass its filter and tagging the row with a literal countType. SQLite
    // fills the bare id, name and startDateLocal columns from the row that produced the MAX, so
    // each branch names the winning activity. An aggregate without GROUP BY returns one row even
    // when WHERE removes everything, so a measure with no qualifying activity still appears with
    // NULL id, name, date and count. athleteCount needs more than 1 while the others need more
    // than 0, and totalPhotoCount is tagged photoCount.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM\n"
            + "        (\n"
            + "            SELECT \n"
            + "                id,\n"
            + "                name,\n"
            + "                startDateLocal,\n"
            + "                MAX(kudosCount) AS count,\n"
            + "                'kudosCount' AS countType\n"
            + "            FROM \n"
            + "            (\n"
            + "                SELECT \n"
            + "                    id,\n"
            + "                    name,\n"
            + "                    startDateLocal,\n"
            + "                    kudosCount\n"
            + "                FROM activity\n"
            + "                ORDER BY startDateLocal DESC\n"
            + "            )\n"
            + "            WHERE kudosCount > 0\n"
            + "        \n"
            + "            UNION\n"
            + "        \n"
            + "            SELECT \n"
            + "                id,\n"
            + "                name,\n"
            + "                startDateLocal,\n"
            + "                MAX(commentCount) AS count,\n"
            + "                'commentCount' AS countType\n"
            + "            FROM \n"
            + "            (\n"
            + "                SELECT \n"
            + "                    id,\n"
            + "                    name,\n"
            + "                    startDateLocal,\n"
            + "                    commentCount\n"
            + "                FROM activity\n"
            + "                ORDER BY startDateLocal DESC\n"
            + "            )\n"
            + "            WHERE commentCount > 0\n"
            + "        \n"
            + "            UNION\n"
            + "        \n"
            + "            SELECT \n"
            + "                id,\n"
            + "                name,\n"
            + "                startDateLocal,\n"
            + "                MAX(athleteCount) AS count,\n"
            + "                'athleteCount' AS countType\n"
            + "            FROM \n"
            + "            (\n"
            + "                SELECT \n"
            + "                    id,\n"
            + "                    name,\n"
            + "                    startDateLocal,\n"
            + "                    athleteCount\n"
            + "                FROM activity\n"
            + "                ORDER BY startDateLocal DESC\n"
            + "            )\n"
            + "            WHERE athleteCount > 1\n"
            + "        \n"
            + "            UNION\n"
            + "        \n"
            + "            SELECT \n"
            + "                id,\n"
            + "                name,\n"
            + "                startDateLocal,\n"
            + "                MAX(totalPhotoCount) AS count,\n"
            + "                'photoCount' AS countType\n"
            + "            FROM \n"
            + "            (\n"
            + "                SELECT \n"
            + "                    id,\n"
            + "                    name,\n"
            + "                    startDateLocal,\n"
            + "                    totalPhotoCount\n"
            + "                FROM activity\n"
            + "                ORDER BY startDateLocal DESC\n"
            + "            )\n"
            + "            WHERE totalPhotoCount > 0\n"
            + "        )\n"
            + "        ORDER BY countType\n"
            + "        ";
    // Acquired once per call of this method with zero bind arguments; the same statement serves
    // each subscription of the returned Single and is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SocialStatsEntity>>() {
      @Override
      public List<SocialStatsEntity> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The SQL is fixed, so getColumnIndexOrThrow is used: if the query and this mapping
          // disagree on a column name, the lookup throws instead of quietly yielding nulls.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateLocal");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "countType");
          final List<SocialStatsEntity> _result = new ArrayList<SocialStatsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SocialStatsEntity _item;
            final Long _tmpId;
            // Every field is boxed and null-checked because a measure with no qualifying activity
            // produces a row whose id, name, startDateLocal and count are NULL, with only
            // countType set.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStartDateLocal;
            if (_cursor.isNull(_cursorIndexOfStartDateLocal)) {
              _tmpStartDateLocal = null;
            } else {
              _tmpStartDateLocal = _cursor.getString(_cursorIndexOfStartDateLocal);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              // count holds whichever of the four MAX values the row's branch computed, read as an
              // int.
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final String _tmpCountType;
            if (_cursor.isNull(_cursorIndexOfCountType)) {
              _tmpCountType = null;
            } else {
              _tmpCountType = _cursor.getString(_cursorIndexOfCountType);
            }
            // countType comes first in the constructor, ahead of id, name, startDateLocal and
            // count, although it is last in the SELECT.
            _item = new SocialStatsEntity(_tmpCountType,_tmpId,_tmpName,_tmpStartDateLocal,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits until the Callable is garbage-collected because the Single may be
        // subscribed again and rerun this same statement; releasing it after the first run would
        // return it to the pool while it could still be used.
        _statement.release();
      }
    });
  }

  /**
   * Returns one fastest effort per distance, joined with its activity and gear names and ordered
   * by distance ascending.
   */
  @Override
  public Single<List<BestEffortFullEntity>> selectPersonalBests() {
    // GROUP BY distance with MIN(elapsedTime) makes SQLite take the bare best_effort columns from
    // the row with the smallest elapsed time in each group, so id, dates, rank and the rest
    // describe that fastest effort. The INNER JOIN drops efforts whose activityId has no activity
    // row, while the LEFT JOIN keeps efforts without matching gear. Example: efforts of 300 and
    // 280 seconds at distance 1000.0 give one row for 1000.0 with elapsedTime 280 and the other
    // fields of the 280-second effort.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            best_effort.id,\n"
            + "            best_effort.activityId,\n"
            + "            best_effort.athleteId,\n"
            + "            best_effort.gearId,\n"
            + "            best_effort.name,\n"
            + "            MIN(best_effort.elapsedTime) AS elapsedTime,\n"
            + "            best_effort.movingTime,\n"
            + "            best_effort.startDate,\n"
            + "            best_effort.startDateLocal,\n"
            + "            best_effort.distance,\n"
            + "            best_effort.type,\n"
            + "            best_effort.rank,\n"
            + "            best_effort.year,\n"
            + "            gear.name AS gearName,\n"
            + "            activity.name AS activityName\n"
            + "        FROM best_effort\n"
            + "        INNER JOIN activity ON best_effort.activityId = activity.id\n"
            + "\t\tLEFT JOIN gear ON best_effort.gearId = gear.id\n"
            + "\t\tGROUP BY best_effort.distance\n"
            + "\t\tORDER BY best_effort.distance\n"
            + "        ";
    // Same lifetime as the social-stats statement: one per method call, shared by subscriptions
    // and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BestEffortFullEntity>>() {
      @Override
      public List<BestEffortFullEntity> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Fifteen columns are required, so renaming an alias such as gearName or activityName in
          // the SELECT must be mirrored here or the lookup throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfAthleteId = CursorUtil.getColumnIndexOrThrow(_cursor, "athleteId");
          final int _cursorIndexOfGearId = CursorUtil.getColumnIndexOrThrow(_cursor, "gearId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
          final int _cursorIndexOfMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "movingTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStartDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateLocal");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfGearName = CursorUtil.getColumnIndexOrThrow(_cursor, "gearName");
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
          final List<BestEffortFullEntity> _result = new ArrayList<BestEffortFullEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BestEffortFullEntity _item;
            final long _tmpId;
            // id, activityId, athleteId, elapsedTime, movingTime, distance, rank and year are
            // primitives read without a null check; a NULL in any of them arrives as 0 from
            // Android's cursor window.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final long _tmpAthleteId;
            _tmpAthleteId = _cursor.getLong(_cursorIndexOfAthleteId);
            final String _tmpGearId;
            if (_cursor.isNull(_cursorIndexOfGearId)) {
              _tmpGearId = null;
            } else {
              _tmpGearId = _cursor.getString(_cursorIndexOfGearId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpElapsedTime;
            // elapsedTime is the MIN aggregate alias, the fastest time for this distance.
            _tmpElapsedTime = _cursor.getInt(_cursorIndexOfElapsedTime);
            final int _tmpMovingTime;
            _tmpMovingTime = _cursor.getInt(_cursorIndexOfMovingTime);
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
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpGearName;
            // gearName is NULL when the LEFT JOIN found no gear row, which includes efforts whose
            // gearId is NULL.
            if (_cursor.isNull(_cursorIndexOfGearName)) {
              _tmpGearName = null;
            } else {
              _tmpGearName = _cursor.getString(_cursorIndexOfGearName);
            }
            final String _tmpActivityName;
            if (_cursor.isNull(_cursorIndexOfActivityName)) {
              _tmpActivityName = null;
            } else {
              _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            }
            // The constructor order differs from the column order: activityName follows activityId
            // and gearName follows gearId.
            _item = new BestEffortFullEntity(_tmpId,_tmpActivityId,_tmpActivityName,_tmpAthleteId,_tmpGearId,_tmpGearName,_tmpName,_tmpElapsedTime,_tmpMovingTime,_tmpStartDate,_tmpStartDateLocal,_tmpDistance,_tmpType,_tmpRank,_tmpYear);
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

  /**
   * Overload that maps a caller-built query to the same BestEffortFullEntity type and, unlike the
   * fixed-SQL version, accepts a query that omits columns, so callers can filter or order best
   * efforts their own way.
   */
  @Override
  public Single<List<BestEffortFullEntity>> selectPersonalBests(SupportSQLiteQuery query) {
    return RxRoom.createSingle(new Callable<List<BestEffortFullEntity>>() {
      @Override
      public List<BestEffortFullEntity> call() {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndex(_cursor, "activityId");
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndex(_cursor, "activityName");
          final int _cursorIndexOfAthleteId = CursorUtil.getColumnIndex(_cursor, "athleteId");
          final int _cursorIndexOfGearId = CursorUtil.getColumnIndex(_cursor, "gearId");
          final int _cursorIndexOfGearName = CursorUtil.getColumnIndex(_cursor, "gearName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndex(_cursor, "elapsedTime");
          final int _cursorIndexOfMovingTime = CursorUtil.getColumnIndex(_cursor, "movingTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
          final int _cursorIndexOfStartDateLocal = CursorUtil.getColumnIndex(_cursor, "startDateLocal");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
          final List<BestEffortFullEntity> _result = new ArrayList<BestEffortFullEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BestEffortFullEntity _item;
            final long _tmpId;
            // Primitive fields fall back to 0 when the column is absent, and a present NULL is
            // also read as 0, so an id of 0 does not show whether the column was missing or stored
            // zero.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpActivityId;
            if (_cursorIndexOfActivityId == -1) {
              _tmpActivityId = 0;
            } else {
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            }
            final String _tmpActivityName;
            // Nullable fields treat an absent column and a NULL value alike, so a query without
            // the gear join leaves gearName null.
            if (_cursorIndexOfActivityName == -1 || _cursor.isNull(_cursorIndexOfActivityName)) {
              _tmpActivityName = null;
            } else {
              _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            }
            final long _tmpAthleteId;
            if (_cursorIndexOfAthleteId == -1) {
              _tmpAthleteId = 0;
            } else {
              _tmpAthleteId = _cursor.getLong(_cursorIndexOfAthleteId);
            }
            final String _tmpGearId;
            if (_cursorIndexOfGearId == -1 || _cursor.isNull(_cursorIndexOfGearId)) {
              _tmpGearId = null;
            } else {
              _tmpGearId = _cursor.getString(_cursorIndexOfGearId);
            }
            final String _tmpGearName;
            if (_cursorIndexOfGearName == -1 || _cursor.isNull(_cursorIndexOfGearName)) {
              _tmpGearName = null;
            } else {
              _tmpGearName = _cursor.getString(_cursorIndexOfGearName);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpElapsedTime;
            if (_cursorIndexOfElapsedTime == -1) {
              _tmpElapsedTime = 0;
            } else {
              _tmpElapsedTime = _cursor.getInt(_cursorIndexOfElapsedTime);
            }
            final int _tmpMovingTime;
            if (_cursorIndexOfMovingTime == -1) {
              _tmpMovingTime = 0;
            } else {
              _tmpMovingTime = _cursor.getInt(_cursorIndexOfMovingTime);
            }
            final String _tmpStartDate;
            if (_cursorIndexOfStartDate == -1 || _cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStartDateLocal;
            if (_cursorIndexOfStartDateLocal == -1 || _cursor.isNull(_cursorIndexOfStartDateLocal)) {
              _tmpStartDateLocal = null;
            } else {
              _tmpStartDateLocal = _cursor.getString(_cursorIndexOfStartDateLocal);
            }
            final double _tmpDistance;
            if (_cursorIndexOfDistance == -1) {
              _tmpDistance = 0;
            } else {
              // Like the other primitives, distance is read without a NULL check once its column
              // exists.
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final String _tmpType;
            if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpRank;
            if (_cursorIndexOfRank == -1) {
              _tmpRank = 0;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final int _tmpYear;
            if (_cursorIndexOfYear == -1) {
              _tmpYear = 0;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            // Same argument order as the fixed-SQL mapping, so entities from both paths carry
            // their fields in the same positions.
            _item = new BestEffortFullEntity(_tmpId,_tmpActivityId,_tmpActivityName,_tmpAthleteId,_tmpGearId,_tmpGearName,_tmpName,_tmpElapsedTime,_tmpMovingTime,_tmpStartDate,_tmpStartDateLocal,_tmpDistance,_tmpType,_tmpRank,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns an empty list because every column here maps to a String or a number with a built-in
   * cursor getter, so no TypeConverter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
