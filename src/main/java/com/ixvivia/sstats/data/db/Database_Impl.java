package com.ixvivia.sstats.data.db;

import androidx.room.a1.g_2;
import androidx.room.b0;
import androidx.room.i0;
import androidx.room.s0;

import com.ixvivia.sstats.data.db.dao.ActivityDao;
import com.ixvivia.sstats.data.db.dao.ActivityDaoImpl;
import com.ixvivia.sstats.data.db.dao.AthleteDao;
import com.ixvivia.sstats.data.db.dao.AthleteDao2;
import com.ixvivia.sstats.data.db.dao.BestEffortDao;
import com.ixvivia.sstats.data.db.dao.BestEffortDao2;
import com.ixvivia.sstats.data.db.dao.GearDao;
import com.ixvivia.sstats.data.db.dao.GearDao2;
import com.ixvivia.sstats.data.db.dao.ClubDao;
import com.ixvivia.sstats.data.db.dao.PhotoDao;
import com.ixvivia.sstats.data.db.dao.StatsDao;
import com.ixvivia.sstats.data.db.dao.StatsDao2;
import com.ixvivia.sstats.data.db.dao.SettingsDao;
import com.ixvivia.sstats.data.db.dao.TokenDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds each DAO lazily, holds it for the life of this instance, and wires the schema, table list
 * and converter map used by the base Database.
 */
public final class Database_Impl extends Database {
  /**
   * Every DAO field is volatile so that the unlocked null check in its getter sees a fully
   * constructed object once another thread has published it.
   */
  private volatile ActivityDao _activityDao;

  private volatile AthleteDao _athleteDao;

  private volatile BestEffortDao _bestEffortDao;

  private volatile GearDao _gearDao;

  private volatile ClubDao _photoDao;

  private volatile StatsDao _tokenDao;

  private volatile SettingsDao _statsDao;

  /**
   * Every getter here uses double-checked locking. The fast path returns without taking the lock.
   * Only the first calls contend on the monitor of this, which all seven getters share.
   */
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because two threads can both pass the outer null check.
        // Without it each would build its own DAO, and callers could end up holding different
        // instances.
        if(_activityDao == null) {
          _activityDao = new ActivityDaoImpl(this);
        }
        return _activityDao;
      }
    }
  }

  @Override
  public AthleteDao athleteDao() {
    if (_athleteDao != null) {
      return _athleteDao;
    } else {
      synchronized(this) {
        if(_athleteDao == null) {
          _athleteDao = new AthleteDao2(this);
        }
        return _athleteDao;
      }
    }
  }

  @Override
  public BestEffortDao bestEffortDao() {
    if (_bestEffortDao != null) {
      return _bestEffortDao;
    } else {
      synchronized(this) {
        if(_bestEffortDao == null) {
          _bestEffortDao = new BestEffortDao2(this);
        }
        return _bestEffortDao;
      }
    }
  }

  @Override
  public GearDao gearDao() {
    if (_gearDao != null) {
      return _gearDao;
    } else {
      synchronized(this) {
        if(_gearDao == null) {
          _gearDao = new GearDao2(this);
        }
        return _gearDao;
      }
    }
  }

  /**
   * The field names do not follow the getter names. _photoDao serves clubDao() with a PhotoDao,
   * _tokenDao serves statsDao(), and _statsDao serves settingsDao() with a TokenDao. The pairings
   * in k() must stay the same as these.
   */
  @Override
  public ClubDao clubDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao(this);
        }
        return _photoDao;
      }
    }
  }

  @Override
  public StatsDao statsDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new StatsDao2(this);
        }
        return _tokenDao;
      }
    }
  }

  @Override
  public SettingsDao settingsDao() {
    if (_statsDao != null) {
      return _statsDao;
    } else {
      synchronized(this) {
        if(_statsDao == null) {
          _statsDao = new TokenDao(this);
        }
        return _statsDao;
      }
    }
  }

  /**
   * The maps are empty and sized 0. The six names listed are exactly the tables created in a().
   * room_master_table is not among them.
   */
  @Override
  protected i0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i0(this, _shadowTablesMap, _viewTables, "activity","athlete","best_effort","gear","photo","token");
  }

  /**
   * Builds the open callback holding the schema logic, then hands it with config.b and config.c to
   * config.a to obtain the helper that is returned.
   */
  @Override
  protected c.q.a.c_2 f(b0 config) {
    final s0 _openCallback = new s0(config, new s0.a(1) {
      @Override
      public void a(c.q.a.b_2 _db) {
        // Each CREATE uses IF NOT EXISTS, so running this against a file that already has the
        // table leaves the table and its rows as they are.
        _db.v("CREATE TABLE IF NOT EXISTS `activity` (`id` INTEGER NOT NULL, `detailsWereFetched` INTEGER NOT NULL, `photosWereFetched` INTEGER NOT NULL, `name` TEXT NOT NULL, `athleteId` INTEGER NOT NULL, `gearId` TEXT, `type` TEXT NOT NULL, `workoutType` INTEGER, `locationCity` TEXT, `locationState` TEXT, `locationCountry` TEXT, `startDate` TEXT NOT NULL, `startDateLocal` TEXT NOT NULL, `timezone` TEXT NOT NULL, `averageTemperature` INTEGER, `averageSpeed` REAL, `maxSpeed` REAL, `distance` REAL NOT NULL, `movingTime` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elevationLow` REAL, `elevationHigh` REAL, `totalElevationGain` REAL, `achievementCount` INTEGER NOT NULL, `prCount` INTEGER NOT NULL, `athleteCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `kudosCount` INTEGER NOT NULL, `totalPhotoCount` INTEGER NOT NULL, `isCommute` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `averageWatts` REAL, `hasDeviceWatts` INTEGER, `kilojoules` REAL, `maxWatts` INTEGER, `weightedAverageWatts` INTEGER, `startLatitude` REAL, `startLongitude` REAL, `endLatitude` REAL, `endLongitude` REAL, `year` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.v("CREATE TABLE IF NOT EXISTS `athlete` (`id` INTEGER NOT NULL, `username` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `profileImage` TEXT NOT NULL, `profileImageMedium` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `sex` TEXT, `summit` INTEGER NOT NULL, `badgeTypeId` INTEGER NOT NULL, `measurementPreference` TEXT, PRIMARY KEY(`id`))");
        _db.v("CREATE TABLE IF NOT EXISTS `best_effort` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `athleteId` INTEGER NOT NULL, `gearId` TEXT, `name` TEXT NOT NULL, `elapsedTime` INTEGER NOT NULL, `movingTime` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `startDateLocal` TEXT NOT NULL, `distance` REAL NOT NULL, `type` TEXT NOT NULL, `rank` INTEGER NOT NULL, `year` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The gear key is TEXT, unlike the INTEGER keys of activity, athlete, best_effort and
        // token.
        _db.v("CREATE TABLE IF NOT EXISTS `gear` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `distance` REAL NOT NULL, `name` TEXT NOT NULL, `brandName` TEXT, `modelName` TEXT, `description` TEXT, `frameType` INTEGER, PRIMARY KEY(`id`))");
        // The photo key is the TEXT column uniqueId. The INTEGER id here is nullable and is not
        // the key.
        _db.v("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER, `uniqueId` TEXT NOT NULL, `url` TEXT NOT NULL, `athleteId` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `activityName` TEXT NOT NULL, `caption` TEXT NOT NULL, `uploadedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `createdAtLocal` TEXT NOT NULL, `defaultPhoto` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
        _db.v("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `accessTokenExpiresAt` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 means a rerun overwrites the stored hash and
        // adds no second row. This hash string is the same one passed as the first string argument
        // at the end of the callback. A schema change that alters one should alter the other.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '682776ee15524ae168861e9be995f8ce')");
      }

      @Override
      public void b(c.q.a.b_2 _db) {
        // Drops only the six entity tables. room_master_table is kept. Each callback in h then
        // gets b(_db) after the drops, in list order.
        _db.v("DROP TABLE IF EXISTS `activity`");
        _db.v("DROP TABLE IF EXISTS `athlete`");
        _db.v("DROP TABLE IF EXISTS `best_effort`");
        _db.v("DROP TABLE IF EXISTS `gear`");
        _db.v("DROP TABLE IF EXISTS `photo`");
        _db.v("DROP TABLE IF EXISTS `token`");
        // h may be null, and then no callbacks run. The same guard appears in c() and d().
        if (h != null) {
          for (int i = 0, size = h.size(); i < size; i++) {
            h.get(i).b(_db);
          }
        }
      }

      // Only forwards to each callback's a(_db), in list order. Nothing is created here.
      @Override
      protected void c(c.q.a.b_2 _db) {
        if (h != null) {
          for (int i = 0, size = h.size(); i < size; i++) {
            h.get(i).a(_db);
          }
        }
      }

      @Override
      public void d(c.q.a.b_2 _db) {
        // a_4 is set and p(_db) runs before the callbacks in h, so those callbacks run after both
        // steps.
        Database_Impl.this.a_4 = _db;
        Database_Impl.this.p(_db);
        if (h != null) {
          for (int i = 0, size = h.size(); i < size; i++) {
            h.get(i).c(_db);
          }
        }
      }

      @Override
      public void f(c.q.a.b_2 _db) {
        androidx.room.a1.c_2.a(_db);
      }

      // Checks each table against the shape written in a(), in the same order. It returns at the
      // first mismatch, so later tables go unchecked. The message names the table and entity class
      // and shows both the expected and the found description. True is returned only when all six
      // tables match.
      @Override
      protected s0.b_2 g(c.q.a.b_2 _db) {
        // Initial capacities match the column counts. Activity has 41 columns, athlete 13,
        // best_effort 13, gear 9, photo 11 and token 4.
        final HashMap<String, g_2.a> _columnsActivity = new HashMap<String, g_2.a>(41);
        // In each entry the boolean is true exactly for the NOT NULL columns of the CREATE
        // statement. The following int is 1 only on the PRIMARY KEY column. A column added to or
        // changed in a CREATE above needs the same name, type, nullability and key flag here, or
        // the equals check below fails.
        _columnsActivity.put("id", new g_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsActivity.put("detailsWereFetched", new g_2.a("detailsWereFetched", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("photosWereFetched", new g_2.a("photosWereFetched", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("name", new g_2.a("name", "TEXT", true, 0, null, 1));
        _columnsActivity.put("athleteId", new g_2.a("athleteId", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("gearId", new g_2.a("gearId", "TEXT", false, 0, null, 1));
        _columnsActivity.put("type", new g_2.a("type", "TEXT", true, 0, null, 1));
        _columnsActivity.put("workoutType", new g_2.a("workoutType", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("locationCity", new g_2.a("locationCity", "TEXT", false, 0, null, 1));
        _columnsActivity.put("locationState", new g_2.a("locationState", "TEXT", false, 0, null, 1));
        _columnsActivity.put("locationCountry", new g_2.a("locationCountry", "TEXT", false, 0, null, 1));
        _columnsActivity.put("startDate", new g_2.a("startDate", "TEXT", true, 0, null, 1));
        _columnsActivity.put("startDateLocal", new g_2.a("startDateLocal", "TEXT", true, 0, null, 1));
        _columnsActivity.put("timezone", new g_2.a("timezone", "TEXT", true, 0, null, 1));
        _columnsActivity.put("averageTemperature", new g_2.a("averageTemperature", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("averageSpeed", new g_2.a("averageSpeed", "REAL", false, 0, null, 1));
        _columnsActivity.put("maxSpeed", new g_2.a("maxSpeed", "REAL", false, 0, null, 1));
        _columnsActivity.put("distance", new g_2.a("distance", "REAL", true, 0, null, 1));
        _columnsActivity.put("movingTime", new g_2.a("movingTime", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("elapsedTime", new g_2.a("elapsedTime", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("elevationLow", new g_2.a("elevationLow", "REAL", false, 0, null, 1));
        _columnsActivity.put("elevationHigh", new g_2.a("elevationHigh", "REAL", false, 0, null, 1));
        _columnsActivity.put("totalElevationGain", new g_2.a("totalElevationGain", "REAL", false, 0, null, 1));
        _columnsActivity.put("achievementCount", new g_2.a("achievementCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("prCount", new g_2.a("prCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("athleteCount", new g_2.a("athleteCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("commentCount", new g_2.a("commentCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("kudosCount", new g_2.a("kudosCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("totalPhotoCount", new g_2.a("totalPhotoCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("isCommute", new g_2.a("isCommute", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("isPrivate", new g_2.a("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("averageWatts", new g_2.a("averageWatts", "REAL", false, 0, null, 1));
        _columnsActivity.put("hasDeviceWatts", new g_2.a("hasDeviceWatts", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("kilojoules", new g_2.a("kilojoules", "REAL", false, 0, null, 1));
        _columnsActivity.put("maxWatts", new g_2.a("maxWatts", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("weightedAverageWatts", new g_2.a("weightedAverageWatts", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("startLatitude", new g_2.a("startLatitude", "REAL", false, 0, null, 1));
        _columnsActivity.put("startLongitude", new g_2.a("startLongitude", "REAL", false, 0, null, 1));
        _columnsActivity.put("endLatitude", new g_2.a("endLatitude", "REAL", false, 0, null, 1));
        _columnsActivity.put("endLongitude", new g_2.a("endLongitude", "REAL", false, 0, null, 1));
        _columnsActivity.put("year", new g_2.a("year", "INTEGER", true, 0, null, 1));
        // No table declares foreign keys or indices, so both sets stay empty. A CREATE INDEX or
        // REFERENCES clause added to the schema would also have to be added to these sets.
        final HashSet<g_2.b_2> _foreignKeysActivity = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesActivity = new HashSet<g_2.d_2>(0);
        final g_2 _infoActivity = new g_2("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        // Reads the description of the table as it exists in _db. It is compared with the expected
        // one by equals.
        final g_2 _existingActivity = g_2.a(_db, "activity");
        if (! _infoActivity.equals(_existingActivity)) {
          return new s0.b_2(false, "activity(com.ixvivia.sstats.data.db.entity.ActivityEntity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        final HashMap<String, g_2.a> _columnsAthlete = new HashMap<String, g_2.a>(13);
        _columnsAthlete.put("id", new g_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsAthlete.put("username", new g_2.a("username", "TEXT", false, 0, null, 1));
        _columnsAthlete.put("firstName", new g_2.a("firstName", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("lastName", new g_2.a("lastName", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("profileImage", new g_2.a("profileImage", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("profileImageMedium", new g_2.a("profileImageMedium", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("city", new g_2.a("city", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("state", new g_2.a("state", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("country", new g_2.a("country", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("sex", new g_2.a("sex", "TEXT", false, 0, null, 1));
        _columnsAthlete.put("summit", new g_2.a("summit", "INTEGER", true, 0, null, 1));
        _columnsAthlete.put("badgeTypeId", new g_2.a("badgeTypeId", "INTEGER", true, 0, null, 1));
        _columnsAthlete.put("measurementPreference", new g_2.a("measurementPreference", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAthlete = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAthlete = new HashSet<g_2.d_2>(0);
        final g_2 _infoAthlete = new g_2("athlete", _columnsAthlete, _foreignKeysAthlete, _indicesAthlete);
        final g_2 _existingAthlete = g_2.a(_db, "athlete");
        if (! _infoAthlete.equals(_existingAthlete)) {
          return new s0.b_2(false, "athlete(com.ixvivia.sstats.data.db.entity.AthleteEntity).\n"
                  + " Expected:\n" + _infoAthlete + "\n"
                  + " Found:\n" + _existingAthlete);
        }
        final HashMap<String, g_2.a> _columnsBestEffort = new HashMap<String, g_2.a>(13);
        _columnsBestEffort.put("id", new g_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsBestEffort.put("activityId", new g_2.a("activityId", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("athleteId", new g_2.a("athleteId", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("gearId", new g_2.a("gearId", "TEXT", false, 0, null, 1));
        _columnsBestEffort.put("name", new g_2.a("name", "TEXT", true, 0, null, 1));
        _columnsBestEffort.put("elapsedTime", new g_2.a("elapsedTime", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("movingTime", new g_2.a("movingTime", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("startDate", new g_2.a("startDate", "TEXT", true, 0, null, 1));
        _columnsBestEffort.put("startDateLocal", new g_2.a("startDateLocal", "TEXT", true, 0, null, 1));
        _columnsBestEffort.put("distance", new g_2.a("distance", "REAL", true, 0, null, 1));
        _columnsBestEffort.put("type", new g_2.a("type", "TEXT", true, 0, null, 1));
        _columnsBestEffort.put("rank", new g_2.a("rank", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("year", new g_2.a("year", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysBestEffort = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesBestEffort = new HashSet<g_2.d_2>(0);
        final g_2 _infoBestEffort = new g_2("best_effort", _columnsBestEffort, _foreignKeysBestEffort, _indicesBestEffort);
        final g_2 _existingBestEffort = g_2.a(_db, "best_effort");
        if (! _infoBestEffort.equals(_existingBestEffort)) {
          return new s0.b_2(false, "best_effort(com.ixvivia.sstats.data.db.entity.BestEffortEntity).\n"
                  + " Expected:\n" + _infoBestEffort + "\n"
                  + " Found:\n" + _existingBestEffort);
        }
        final HashMap<String, g_2.a> _columnsGear = new HashMap<String, g_2.a>(9);
        _columnsGear.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsGear.put("type", new g_2.a("type", "INTEGER", true, 0, null, 1));
        _columnsGear.put("primary", new g_2.a("primary", "INTEGER", true, 0, null, 1));
        _columnsGear.put("distance", new g_2.a("distance", "REAL", true, 0, null, 1));
        _columnsGear.put("name", new g_2.a("name", "TEXT", true, 0, null, 1));
        _columnsGear.put("brandName", new g_2.a("brandName", "TEXT", false, 0, null, 1));
        _columnsGear.put("modelName", new g_2.a("modelName", "TEXT", false, 0, null, 1));
        _columnsGear.put("description", new g_2.a("description", "TEXT", false, 0, null, 1));
        _columnsGear.put("frameType", new g_2.a("frameType", "INTEGER", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysGear = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesGear = new HashSet<g_2.d_2>(0);
        final g_2 _infoGear = new g_2("gear", _columnsGear, _foreignKeysGear, _indicesGear);
        final g_2 _existingGear = g_2.a(_db, "gear");
        if (! _infoGear.equals(_existingGear)) {
          return new s0.b_2(false, "gear(com.ixvivia.sstats.data.db.entity.GearEntity).\n"
                  + " Expected:\n" + _infoGear + "\n"
                  + " Found:\n" + _existingGear);
        }
        final HashMap<String, g_2.a> _columnsPhoto = new HashMap<String, g_2.a>(11);
        // The mirror of the photo schema: id has false and 0, while uniqueId has true and 1 as the
        // key.
        _columnsPhoto.put("id", new g_2.a("id", "INTEGER", false, 0, null, 1));
        _columnsPhoto.put("uniqueId", new g_2.a("uniqueId", "TEXT", true, 1, null, 1));
        _columnsPhoto.put("url", new g_2.a("url", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("athleteId", new g_2.a("athleteId", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("activityId", new g_2.a("activityId", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("activityName", new g_2.a("activityName", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("caption", new g_2.a("caption", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("uploadedAt", new g_2.a("uploadedAt", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("createdAt", new g_2.a("createdAt", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("createdAtLocal", new g_2.a("createdAtLocal", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("defaultPhoto", new g_2.a("defaultPhoto", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPhoto = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPhoto = new HashSet<g_2.d_2>(0);
        final g_2 _infoPhoto = new g_2("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final g_2 _existingPhoto = g_2.a(_db, "photo");
        if (! _infoPhoto.equals(_existingPhoto)) {
          return new s0.b_2(false, "photo(com.ixvivia.sstats.data.db.entity.PhotoEntity).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        final HashMap<String, g_2.a> _columnsToken = new HashMap<String, g_2.a>(4);
        _columnsToken.put("id", new g_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsToken.put("accessToken", new g_2.a("accessToken", "TEXT", true, 0, null, 1));
        _columnsToken.put("accessTokenExpiresAt", new g_2.a("accessTokenExpiresAt", "INTEGER", true, 0, null, 1));
        _columnsToken.put("refreshToken", new g_2.a("refreshToken", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysToken = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesToken = new HashSet<g_2.d_2>(0);
        final g_2 _infoToken = new g_2("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final g_2 _existingToken = g_2.a(_db, "token");
        if (! _infoToken.equals(_existingToken)) {
          return new s0.b_2(false, "token(com.ixvivia.sstats.data.db.entity.TokenEntity).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        return new s0.b_2(true, null);
      }

      // Left empty, so this step does nothing.
      @Override
      public void e(c.q.a.b_2 _db) {
      }
    }, "682776ee15524ae168861e9be995f8ce", "e34d6e2769f778a22ccabc42a87c6f68");
    // The callback built above is attached here. Without it, none of the create, drop or check
    // steps would run on the helper.
    final c.q.a.c_2.b_2 _sqliteConfig = c.q.a.c_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final c.q.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO interface to the converters its implementation reports. There are seven entries,
   * one per getter, and each pairs the same interface and class as its getter. For example,
   * ClubDao pairs with PhotoDao and SettingsDao with TokenDao.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActivityDao.class, ActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AthleteDao.class, AthleteDao2.getRequiredConverters());
    _typeConvertersMap.put(BestEffortDao.class, BestEffortDao2.getRequiredConverters());
    _typeConvertersMap.put(GearDao.class, GearDao2.getRequiredConverters());
    _typeConvertersMap.put(ClubDao.class, PhotoDao.getRequiredConverters());
    _typeConvertersMap.put(StatsDao.class, StatsDao2.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, TokenDao.getRequiredConverters());
    return _typeConvertersMap;
  }
}
