/*
 * Writes, clears and reads the photo table. The constructor builds the insert adapter and a shared
 * delete statement; insertPhoto and deleteAll run synchronously in their own transactions.
 * selectAll returns a Single that reads every row only when subscribed and maps each row to a
 * PhotoEntity, keeping its pooled query until the callable is finalized because each subscription
 * reruns it.
 */
package com.ixvivia.sstats.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvivia.sstats.data.db.entity.PhotoEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores activity photos in the photo table, keyed by uniqueId.
 */
@SuppressWarnings("unchecked")
public final class PhotoDao implements ClubDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PhotoEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public PhotoDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PhotoEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row whose key conflicts instead of failing the insert.
        return "INSERT OR REPLACE INTO `photo` (`id`,`uniqueId`,`url`,`athleteId`,`activityId`,`activityName`,`caption`,`uploadedAt`,`createdAt`,`createdAtLocal`,`defaultPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
        // A null id is bound as NULL, and selectAll maps a NULL id back to a null Long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Apart from id, every column is bound without a null check; the url column takes getHref
        // and athleteId takes getOwnerId.
        stmt.bindString(2, value.getUniqueId());
        stmt.bindString(3, value.getHref());
        stmt.bindLong(4, value.getOwnerId());
        stmt.bindLong(5, value.getActivityId());
        stmt.bindString(6, value.getActivityName());
        stmt.bindString(7, value.getCaption());
        stmt.bindString(8, value.getUploadedAt());
        stmt.bindString(9, value.getCreatedAt());
        stmt.bindString(10, value.getCreatedAtLocal());
        // The default flag is stored as 1 or 0, and selectAll turns any nonzero value back into
        // true.
        stmt.bindLong(11, value.isDefault() ? 1 : 0);
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM photo";
      }
    };
  }

  @Override
  public void insertPhoto(PhotoEntity photo) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // An exception from insert skips setTransactionSuccessful, so endTransaction rolls the row
    // back.
    try {
      this.insertionAdapter.insert(photo);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in finally after it
    // ends, so the slot is freed even on failure.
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
  public Single<List<PhotoEntity>> selectAll() {
    final String _sql = "SELECT * FROM photo";
    // No arguments are bound, so the count is 0; the query is acquired once here and reused by
    // every run of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() {
        // Opening the cursor inside call() defers the read until subscription, and each new
        // subscription reads the table afresh.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // A missing column throws right away, so these names must match the table's columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAthleteId = CursorUtil.getColumnIndexOrThrow(_cursor, "athleteId");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedAtLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtLocal");
          final int _cursorIndexOfDefaultPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPhoto");
          // The list is sized to the row count, and an empty table yields an empty list rather
          // than an error.
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Only id is checked for NULL; the other columns are read directly in table order.
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            _result.add(new PhotoEntity(_tmpId, _cursor.getString(_cursorIndexOfUniqueId),
                _cursor.getString(_cursorIndexOfUrl), _cursor.getLong(_cursorIndexOfAthleteId),
                _cursor.getLong(_cursorIndexOfActivityId), _cursor.getString(_cursorIndexOfActivityName),
                _cursor.getString(_cursorIndexOfCaption), _cursor.getString(_cursorIndexOfUploadedAt),
                _cursor.getString(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfCreatedAtLocal),
                _cursor.getInt(_cursorIndexOfDefaultPhoto) != 0));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for finalization because the same statement serves every subscription of
        // the returned Single.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
