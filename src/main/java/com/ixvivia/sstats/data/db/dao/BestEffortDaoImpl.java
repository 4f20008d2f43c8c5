/*
 * Writes and deletes rows of the best_effort table. Each write method runs one statement inside
 * its own transaction on the shared database: insert stores one entity, deleteAll empties the
 * table, and deleteByActivityId removes the efforts of a single activity. The two delete
 * statements are shared, compiled once and reused across calls.
 */
package com.ixvivia.sstats.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvivia.sstats.data.db.entity.BestEffortEntity;

import java.util.Collections;
import java.util.List;

/**
 * Stores best efforts in the best_effort table. They are read back through StatsDao.
 */
@SuppressWarnings("unchecked")
public final class BestEffortDaoImpl implements BestEffortDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<BestEffortEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  private final SharedSQLiteStatement deleteByActivityIdAdapter;

  public BestEffortDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE overwrites a row whose key conflicts, so inserting the same effort again
    // updates it instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<BestEffortEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `best_effort` (`id`,`activityId`,`athleteId`,`gearId`,`name`,`elapsedTime`,`movingTime`,`startDate`,`startDateLocal`,`distance`,`type`,`rank`,`year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BestEffortEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getActivityId());
        stmt.bindLong(3, value.getAthleteId());
        // gearId is the only column checked for null here; an effort without gear is stored with a
        // NULL gearId.
        if (value.getGearId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGearId());
        }
        stmt.bindString(5, value.getName());
        stmt.bindLong(6, value.getElapsedTime());
        stmt.bindLong(7, value.getMovingTime());
        stmt.bindString(8, value.getStartDate());
        stmt.bindString(9, value.getStartDateLocal());
        // Distance goes in as a double, while elapsedTime, movingTime, rank and year are bound as
        // integers.
        stmt.bindDouble(10, value.getDistance());
        stmt.bindString(11, value.getType());
        stmt.bindLong(12, value.getRank());
        stmt.bindLong(13, value.getYear());
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM best_effort";
      }
    };
    this.deleteByActivityIdAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The single placeholder is filled on each call to deleteByActivityId, so one compiled
        // statement serves every activity.
        return "DELETE FROM best_effort WHERE activityId = ?";
      }
    };
  }

  @Override
  public void insert(BestEffortEntity bestEffortEntity) {
    this.database.assertNotSuspendingTransaction();
    // A throw inside insert skips setTransactionSuccessful, and endTransaction then rolls the
    // write back.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(bestEffortEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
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

  @Override
  public void deleteByActivityId(long activityId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteByActivityIdAdapter.acquire();
    // The id is bound before the transaction starts; an id with no stored efforts deletes nothing
    // and still commits.
    stmt.bindLong(1, activityId);
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws, so the next
      // call can acquire it.
      this.deleteByActivityIdAdapter.release(stmt);
    }
  }

  /**
   * No type converters are used by this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
