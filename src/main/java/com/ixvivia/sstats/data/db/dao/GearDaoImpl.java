/*
 * Writes and clears the gear table. insertGear returns a deferred Completable that writes one
 * entity in a transaction once subscribed, while deleteAll runs immediately on the calling thread
 * in its own transaction, using a shared, reusable delete statement.
 */
package com.ixvivia.sstats.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvivia.sstats.data.db.entity.GearEntity;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores bikes and shoes in the gear table.
 */
@SuppressWarnings("unchecked")
public final class GearDaoImpl implements GearDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<GearEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public GearDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<GearEntity>(database) {
      @Override
      public String createQuery() {
        // The backticks let the column named primary, an SQL keyword, be used as an identifier.
        return "INSERT OR REPLACE INTO `gear` (`id`,`type`,`primary`,`distance`,`name`,`brandName`,`modelName`,`description`,`frameType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GearEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getType());
        // The primary flag is stored as 1 or 0.
        stmt.bindLong(3, value.getPrimary() ? 1 : 0);
        stmt.bindDouble(4, value.getDistance());
        stmt.bindString(5, value.getName());
        // brandName, modelName, description and frameType may be stored as NULL; id, type,
        // primary, distance and name are bound without a null check.
        if (value.getBrandName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getFrameType() == null) {
          stmt.bindNull(9);
        } else {
          // frameType is a nullable integer, bound with bindLong only when present.
          stmt.bindLong(9, value.getFrameType());
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM gear";
      }
    };
  }

  /**
   * Nothing is written until the returned Completable is subscribed.
   */
  @Override
  public Completable insertGear(final GearEntity gear) {
    // Completable.fromCallable runs the callable on each subscription, so subscribing twice writes
    // twice; with INSERT OR REPLACE the second write overwrites the first. The thread it runs on
    // is chosen by the subscriber's scheduler.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          insertionAdapter.insert(gear);
          database.setTransactionSuccessful();
          // A Void callable has to return null; the Completable then completes, or signals an
          // error if insert threw.
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is released after endTransaction in finally, so it is returned even
    // when the delete fails.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
