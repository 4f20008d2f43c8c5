/*
 * Stores, clears and reads authentication tokens in the token table. insert writes through an
 * INSERT OR REPLACE adapter inside a transaction, deleteAll empties the table through a reusable
 * statement, and getSettings reads the row with id 1 synchronously on the calling thread. Both
 * adapters are built once in the constructor and reused by later calls.
 */
package com.ixvivia.sstats.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvivia.sstats.data.db.entity.AuthToken;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TokenDao implements SettingsDao {
  private final RoomDatabase database;

  /**
   * Because the statement is INSERT OR REPLACE, inserting a token whose id already exists replaces
   * that row instead of failing, so saving id 1 again overwrites the stored token.
   */
  private final EntityInsertionAdapter<AuthToken> insertionAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public TokenDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AuthToken>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `token` (`id`,`accessToken`,`accessTokenExpiresAt`,`refreshToken`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthToken value) {
        // Positions 1 to 4 follow the column list in createQuery; a null access or refresh token
        // is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        stmt.bindLong(3, value.getExpiresAt());
        if (value.getRefreshToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshToken());
        }
      }
    };
    // Compiled DELETE that can be reused; each acquire must be paired with a release so the
    // statement can be handed out again.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM token";
      }
    };
  }

  @Override
  public void insert(AuthToken token) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(token);
      // Marking success before endTransaction commits the write; if insert throws, endTransaction
      // runs without it and the write is rolled back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back to the adapter even when the delete fails.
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
  public AuthToken getSettings() {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM token \n"
        + "        WHERE id = 1\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    AuthToken _result = null;
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfAccessTokenExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpiresAt");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      // At most the first row is read; with no row of id 1 the method returns null, so callers
      // must handle a missing token.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final int _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getInt(_cursorIndexOfAccessTokenExpiresAt);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result = new AuthToken(_tmpId,_tmpAccessToken,_tmpExpiresAt,_tmpRefreshToken);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single call, so it is released together with the cursor here,
      // unlike the reusable statements in StatsDaoImpl.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
