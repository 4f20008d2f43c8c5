package com.ixvivia.sstats.data.db.dao;

import android.database.Cursor;

import androidx.room.a1.b_2;
import androidx.room.a1.c_2;
import androidx.room.e0;
import androidx.room.q0;
import androidx.room.t0;
import androidx.room.x0;

import c.q.a.f_2;

import com.ixvivia.sstats.data.db.entity.AuthToken;

import java.util.Collections;
import java.util.List;

/**
 * Stores the auth token in the token table. getSettings reads only the row with id 1.
 */
@SuppressWarnings("unchecked")
public final class TokenDao implements SettingsDao {
  private final q0 database;

  private final e0<AuthToken> insertionAdapter;

  private final x0 deleteAdapter;

  public TokenDao(q0 database) {
    this.database = database;
    this.insertionAdapter = new e0<AuthToken>(database) {
      @Override
      public String d() {
        // OR REPLACE overwrites a row that has the same id, so inserting again with id 1 replaces
        // the stored token.
        return "INSERT OR REPLACE INTO `token` (`id`,`accessToken`,`accessTokenExpiresAt`,`refreshToken`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, AuthToken value) {
        stmt.d0(1, value.getId());
        // Null access and refresh tokens are bound as SQL NULL, and getSettings reads them back as
        // null.
        if (value.getAccessToken() == null) {
          stmt.F(2);
        } else {
          stmt.w(2, value.getAccessToken());
        }
        stmt.d0(3, value.getExpiresAt());
        if (value.getRefreshToken() == null) {
          stmt.F(4);
        } else {
          stmt.w(4, value.getRefreshToken());
        }
      }
    };
    this.deleteAdapter = new x0(database) {
      @Override
      public String d() {
        return "DELETE FROM token";
      }
    };
  }

  /**
   * g() sits in finally so it runs even if the insert throws. y() runs only after the insert
   * succeeds.
   */
  @Override
  public void insert(AuthToken token) {
    this.database.b();
    this.database.c();
    try {
      this.insertionAdapter.h(token);
      this.database.y();
    } finally {
      this.database.g();
    }
  }

  /**
   * Removes every row, so getSettings returns null until the next insert. The statement is passed
   * back to f() after g(), even on failure.
   */
  @Override
  public void deleteAll() {
    this.database.b();
    final f_2 stmt = this.deleteAdapter.a();
    this.database.c();
    try {
      stmt.z();
      this.database.y();
    } finally {
      this.database.g();
      this.deleteAdapter.f(stmt);
    }
  }

  /**
   * Returns null when no row with id 1 exists.
   */
  @Override
  public AuthToken getSettings() {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM token \n"
        + "        WHERE id = 1\n"
        + "        ";
    final t0 _statement = t0.j(_sql, 0);
    this.database.b();
    AuthToken _result = null;
    final Cursor _cursor = c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfAccessToken = b_2.e(_cursor, "accessToken");
      final int _cursorIndexOfAccessTokenExpiresAt = b_2.e(_cursor, "accessTokenExpiresAt");
      final int _cursorIndexOfRefreshToken = b_2.e(_cursor, "refreshToken");
      // At most one row is read. Any further rows are ignored.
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
      // unlike the reusable statements in StatsDao2.
      _statement.E();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
