/*
 * Sets up the app's local SQLite store through Room: it declares six tables (activity, athlete,
 * best_effort, gear, photo, token), creates them on a fresh file, and checks an existing file's
 * columns against the expected shape each time it is opened. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured helper factory, and that delegate's callbacks
 * (createAllTables, onValidateSchema, onOpen and the rest) drive setup. The seven DAO accessors
 * each build one DAO on first use and lock on this instance while doing so. The six table names
 * appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means editing all five together.
 */
package com.ixvivia.sstats.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvivia.sstats.data.db.dao.ActivityDao;
import com.ixvivia.sstats.data.db.dao.ActivityDaoImpl;
import com.ixvivia.sstats.data.db.dao.AthleteDao;
import com.ixvivia.sstats.data.db.dao.AthleteDaoImpl;
import com.ixvivia.sstats.data.db.dao.BestEffortDao;
import com.ixvivia.sstats.data.db.dao.BestEffortDaoImpl;
import com.ixvivia.sstats.data.db.dao.GearDao;
import com.ixvivia.sstats.data.db.dao.GearDaoImpl;
import com.ixvivia.sstats.data.db.dao.ClubDao;
import com.ixvivia.sstats.data.db.dao.PhotoDao;
import com.ixvivia.sstats.data.db.dao.StatsDao;
import com.ixvivia.sstats.data.db.dao.StatsDaoImpl;
import com.ixvivia.sstats.data.db.dao.SettingsDao;
import com.ixvivia.sstats.data.db.dao.TokenDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of Database that supplies the open helper, the invalidation tracker, the table
 * wipe and the DAO instances.
 */
public final class Database_Impl extends Database {
  /**
   * Each DAO field starts null and is set once by its accessor; nothing in this class resets it.
   * volatile lets the unlocked first check see a DAO that another thread finished building.
   */
  private volatile ActivityDao _activityDao;

  private volatile AthleteDao _athleteDao;

  private volatile BestEffortDao _bestEffortDao;

  private volatile GearDao _gearDao;

  private volatile ClubDao _photoDao;

  private volatile StatsDao _statsDao;

  private volatile SettingsDao _tokenDao;

  /**
   * Uses double-checked locking. Once the field is set, calls return without locking. The second
   * null check inside the lock stops two threads that both saw null from each building their own
   * ActivityDaoImpl.
   */
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      // All seven accessors lock on this same object, so first calls to different DAOs from
      // different threads wait on each other briefly but never deadlock.
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDaoImpl(this);
        }
        return _activityDao;
      }
    }
  }

  /**
   * Same lazy pattern as activityDao: one AthleteDaoImpl is shared by every caller for the life of
   * this database object.
   */
  @Override
  public AthleteDao athleteDao() {
    if (_athleteDao != null) {
      return _athleteDao;
    } else {
      synchronized(this) {
        if(_athleteDao == null) {
          _athleteDao = new AthleteDaoImpl(this);
        }
        return _athleteDao;
      }
    }
  }

  /**
   * Same lazy pattern. The BestEffortDaoImpl is built with this database, and later calls get that
   * same instance.
   */
  @Override
  public BestEffortDao bestEffortDao() {
    if (_bestEffortDao != null) {
      return _bestEffortDao;
    } else {
      synchronized(this) {
        if(_bestEffortDao == null) {
          _bestEffortDao = new BestEffortDaoImpl(this);
        }
        return _bestEffortDao;
      }
    }
  }

  /**
   * Same lazy pattern, returning a single shared GearDaoImpl.
   */
  @Override
  public GearDao gearDao() {
    if (_gearDao != null) {
      return _gearDao;
    } else {
      synchronized(this) {
        if(_gearDao == null) {
          _gearDao = new GearDaoImpl(this);
        }
        return _gearDao;
      }
    }
  }

  /**
   * Each field is named after the class it holds: _photoDao serves clubDao() with a PhotoDao, and
   * _tokenDao serves settingsDao() with a TokenDao. The pairings in getRequiredTypeConverters() must
   * stay the same as these.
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

  /**
   * Same lazy pattern, returning a single shared StatsDaoImpl.
   */
  @Override
  public StatsDao statsDao() {
    if (_statsDao != null) {
      return _statsDao;
    } else {
      synchronized(this) {
        if(_statsDao == null) {
          _statsDao = new StatsDaoImpl(this);
        }
        return _statsDao;
      }
    }
  }

  /**
   * Same lazy pattern as the other accessors, keyed on the _tokenDao field.
   */
  @Override
  public SettingsDao settingsDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao(this);
        }
        return _tokenDao;
      }
    }
  }

  /**
   * Lists the six tables whose writes are tracked for change notification. The two maps are empty
   * because this schema declares no FTS shadow tables and no views. Each name must match a table
   * created in createAllTables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity","athlete","best_effort","gear","photo","token");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The first string after the delegate must equal the
    // identity_hash value written in createAllTables, because RoomOpenHelper compares it with the
    // value stored in room_master_table when it opens the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds some of the tables without
        // failing. Flags such as detailsWereFetched and isCommute are INTEGER columns because
        // SQLite has no boolean type. Only id is the primary key, and the 41 columns here must
        // match the 41 entries checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` INTEGER NOT NULL, `detailsWereFetched` INTEGER NOT NULL, `photosWereFetched` INTEGER NOT NULL, `name` TEXT NOT NULL, `athleteId` INTEGER NOT NULL, `gearId` TEXT, `type` TEXT NOT NULL, `workoutType` INTEGER, `locationCity` TEXT, `locationState` TEXT, `locationCountry` TEXT, `startDate` TEXT NOT NULL, `startDateLocal` TEXT NOT NULL, `timezone` TEXT NOT NULL, `averageTemperature` INTEGER, `averageSpeed` REAL, `maxSpeed` REAL, `distance` REAL NOT NULL, `movingTime` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elevationLow` REAL, `elevationHigh` REAL, `totalElevationGain` REAL, `achievementCount` INTEGER NOT NULL, `prCount` INTEGER NOT NULL, `athleteCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `kudosCount` INTEGER NOT NULL, `totalPhotoCount` INTEGER NOT NULL, `isCommute` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `averageWatts` REAL, `hasDeviceWatts` INTEGER, `kilojoules` REAL, `maxWatts` INTEGER, `weightedAverageWatts` INTEGER, `startLatitude` REAL, `startLongitude` REAL, `endLatitude` REAL, `endLongitude` REAL, `year` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `athlete` (`id` INTEGER NOT NULL, `username` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `profileImage` TEXT NOT NULL, `profileImageMedium` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `sex` TEXT, `summit` INTEGER NOT NULL, `badgeTypeId` INTEGER NOT NULL, `measurementPreference` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `best_effort` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `athleteId` INTEGER NOT NULL, `gearId` TEXT, `name` TEXT NOT NULL, `elapsedTime` INTEGER NOT NULL, `movingTime` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `startDateLocal` TEXT NOT NULL, `distance` REAL NOT NULL, `type` TEXT NOT NULL, `rank` INTEGER NOT NULL, `year` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column named primary is quoted with backticks because PRIMARY is an SQL keyword.
        // Gear rows are keyed by a TEXT id, unlike the INTEGER ids of the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gear` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `distance` REAL NOT NULL, `name` TEXT NOT NULL, `brandName` TEXT, `modelName` TEXT, `description` TEXT, `frameType` INTEGER, PRIMARY KEY(`id`))");
        // The photo table is keyed by the TEXT uniqueId, not by id. The INTEGER id column may be
        // null, so two photos with the same or missing id are still separate rows if their
        // uniqueId differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER, `uniqueId` TEXT NOT NULL, `url` TEXT NOT NULL, `athleteId` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `activityName` TEXT NOT NULL, `caption` TEXT NOT NULL, `uploadedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `createdAtLocal` TEXT NOT NULL, `defaultPhoto` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `accessTokenExpiresAt` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema hash that later opens compare against. It is not
        // among the six user tables, so dropAllTables and clearAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row even when creation runs
        // again. The hash literal here must stay identical to the first hash given to the
        // RoomOpenHelper constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '682776ee15524ae168861e9be995f8ce')");
      }

      // Drops each of the six user tables and then tells every registered callback that a
      // destructive migration happened. Data in these tables is lost, and room_master_table is not
      // dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `activity`");
        _db.execSQL("DROP TABLE IF EXISTS `athlete`");
        _db.execSQL("DROP TABLE IF EXISTS `best_effort`");
        _db.execSQL("DROP TABLE IF EXISTS `gear`");
        _db.execSQL("DROP TABLE IF EXISTS `photo`");
        _db.execSQL("DROP TABLE IF EXISTS `token`");
        // mCallbacks may be null when no callbacks were registered, so each loop over it is
        // guarded the same way.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards to the registered callbacks. The tables themselves are built in
      // createAllTables, not here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      // Stores the open database and starts the invalidation tracker before user callbacks run. A
      // callback that queries or observes through this instance then finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        Database_Impl.this.mDatabase = _db;
        Database_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      // Clears FTS sync triggers before any migration step runs. This schema declares no FTS
      // tables, as the empty shadow map in createInvalidationTracker shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table in the order activity, athlete, best_effort,
      // gear, photo, token. It compares each with TableInfo.read from the file and returns a
      // failure at the first table that differs. Success is returned only after all six match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 41 equals the column count. Each Column gets its name, affinity, not-null
        // flag, primary-key position (1 for the key column, 0 otherwise) and a null default value.
        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(41);
        // A primary-key position of 1 marks id as the sole key column, matching PRIMARY KEY(`id`)
        // in createAllTables.
        _columnsActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActivity.put("detailsWereFetched", new TableInfo.Column("detailsWereFetched", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("photosWereFetched", new TableInfo.Column("photosWereFetched", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsActivity.put("athleteId", new TableInfo.Column("athleteId", "INTEGER", true, 0, null, 1));
        // The not-null flag is false because gearId is declared TEXT without NOT NULL. Changing
        // one side without the other makes validation fail on open.
        _columnsActivity.put("gearId", new TableInfo.Column("gearId", "TEXT", false, 0, null, 1));
        _columnsActivity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsActivity.put("workoutType", new TableInfo.Column("workoutType", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("locationCity", new TableInfo.Column("locationCity", "TEXT", false, 0, null, 1));
        _columnsActivity.put("locationState", new TableInfo.Column("locationState", "TEXT", false, 0, null, 1));
        _columnsActivity.put("locationCountry", new TableInfo.Column("locationCountry", "TEXT", false, 0, null, 1));
        _columnsActivity.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        _columnsActivity.put("startDateLocal", new TableInfo.Column("startDateLocal", "TEXT", true, 0, null, 1));
        _columnsActivity.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
        _columnsActivity.put("averageTemperature", new TableInfo.Column("averageTemperature", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("averageSpeed", new TableInfo.Column("averageSpeed", "REAL", false, 0, null, 1));
        _columnsActivity.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", false, 0, null, 1));
        _columnsActivity.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsActivity.put("movingTime", new TableInfo.Column("movingTime", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("elevationLow", new TableInfo.Column("elevationLow", "REAL", false, 0, null, 1));
        _columnsActivity.put("elevationHigh", new TableInfo.Column("elevationHigh", "REAL", false, 0, null, 1));
        _columnsActivity.put("totalElevationGain", new TableInfo.Column("totalElevationGain", "REAL", false, 0, null, 1));
        _columnsActivity.put("achievementCount", new TableInfo.Column("achievementCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("prCount", new TableInfo.Column("prCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("athleteCount", new TableInfo.Column("athleteCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("kudosCount", new TableInfo.Column("kudosCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("totalPhotoCount", new TableInfo.Column("totalPhotoCount", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("isCommute", new TableInfo.Column("isCommute", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("averageWatts", new TableInfo.Column("averageWatts", "REAL", false, 0, null, 1));
        _columnsActivity.put("hasDeviceWatts", new TableInfo.Column("hasDeviceWatts", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("kilojoules", new TableInfo.Column("kilojoules", "REAL", false, 0, null, 1));
        _columnsActivity.put("maxWatts", new TableInfo.Column("maxWatts", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("weightedAverageWatts", new TableInfo.Column("weightedAverageWatts", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("startLatitude", new TableInfo.Column("startLatitude", "REAL", false, 0, null, 1));
        _columnsActivity.put("startLongitude", new TableInfo.Column("startLongitude", "REAL", false, 0, null, 1));
        _columnsActivity.put("endLatitude", new TableInfo.Column("endLatitude", "REAL", false, 0, null, 1));
        _columnsActivity.put("endLongitude", new TableInfo.Column("endLongitude", "REAL", false, 0, null, 1));
        _columnsActivity.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the activity table declares no foreign keys and no indices.
        // Adding an index to the entity requires an entry here and in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        final TableInfo _existingActivity = TableInfo.read(_db, "activity");
        // On a mismatch the message names the table and entity class and prints both shapes. For
        // example, a file whose activity table lacks the year column shows 41 expected columns
        // against 40 found.
        if (! _infoActivity.equals(_existingActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "activity(com.ixvivia.sstats.data.db.entity.ActivityEntity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        // The athlete table has 13 columns with id as key. Only username, sex and
        // measurementPreference may be null.
        final HashMap<String, TableInfo.Column> _columnsAthlete = new HashMap<String, TableInfo.Column>(13);
        _columnsAthlete.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAthlete.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsAthlete.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("profileImage", new TableInfo.Column("profileImage", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("profileImageMedium", new TableInfo.Column("profileImageMedium", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsAthlete.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, 1));
        _columnsAthlete.put("summit", new TableInfo.Column("summit", "INTEGER", true, 0, null, 1));
        _columnsAthlete.put("badgeTypeId", new TableInfo.Column("badgeTypeId", "INTEGER", true, 0, null, 1));
        _columnsAthlete.put("measurementPreference", new TableInfo.Column("measurementPreference", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAthlete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAthlete = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAthlete = new TableInfo("athlete", _columnsAthlete, _foreignKeysAthlete, _indicesAthlete);
        final TableInfo _existingAthlete = TableInfo.read(_db, "athlete");
        if (! _infoAthlete.equals(_existingAthlete)) {
          return new RoomOpenHelper.ValidationResult(false, "athlete(com.ixvivia.sstats.data.db.entity.AthleteEntity).\n"
                  + " Expected:\n" + _infoAthlete + "\n"
                  + " Found:\n" + _existingAthlete);
        }
        // The best_effort table has 13 columns. gearId is its only nullable column, so every other
        // value must be present when a row is stored.
        final HashMap<String, TableInfo.Column> _columnsBestEffort = new HashMap<String, TableInfo.Column>(13);
        _columnsBestEffort.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBestEffort.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("athleteId", new TableInfo.Column("athleteId", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("gearId", new TableInfo.Column("gearId", "TEXT", false, 0, null, 1));
        _columnsBestEffort.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBestEffort.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("movingTime", new TableInfo.Column("movingTime", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        _columnsBestEffort.put("startDateLocal", new TableInfo.Column("startDateLocal", "TEXT", true, 0, null, 1));
        _columnsBestEffort.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsBestEffort.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsBestEffort.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsBestEffort.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBestEffort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBestEffort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBestEffort = new TableInfo("best_effort", _columnsBestEffort, _foreignKeysBestEffort, _indicesBestEffort);
        final TableInfo _existingBestEffort = TableInfo.read(_db, "best_effort");
        if (! _infoBestEffort.equals(_existingBestEffort)) {
          return new RoomOpenHelper.ValidationResult(false, "best_effort(com.ixvivia.sstats.data.db.entity.BestEffortEntity).\n"
                  + " Expected:\n" + _infoBestEffort + "\n"
                  + " Found:\n" + _existingBestEffort);
        }
        // Nine gear columns are expected, with a TEXT id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsGear = new HashMap<String, TableInfo.Column>(9);
        _columnsGear.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsGear.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // The map key and column name are the bare word primary. Backticks are only needed in the
        // SQL text, not here.
        _columnsGear.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, 1));
        _columnsGear.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsGear.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsGear.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsGear.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, 1));
        _columnsGear.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsGear.put("frameType", new TableInfo.Column("frameType", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGear = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGear = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGear = new TableInfo("gear", _columnsGear, _foreignKeysGear, _indicesGear);
        final TableInfo _existingGear = TableInfo.read(_db, "gear");
        if (! _infoGear.equals(_existingGear)) {
          return new RoomOpenHelper.ValidationResult(false, "gear(com.ixvivia.sstats.data.db.entity.GearEntity).\n"
                  + " Expected:\n" + _infoGear + "\n"
                  + " Found:\n" + _existingGear);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(11);
        // id has key position 0 and not-null false, while uniqueId on the next line holds position
        // 1. This matches the photo table being keyed by uniqueId.
        _columnsPhoto.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsPhoto.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
        _columnsPhoto.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("athleteId", new TableInfo.Column("athleteId", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("activityName", new TableInfo.Column("activityName", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("uploadedAt", new TableInfo.Column("uploadedAt", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("createdAtLocal", new TableInfo.Column("createdAtLocal", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("defaultPhoto", new TableInfo.Column("defaultPhoto", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoto = new TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final TableInfo _existingPhoto = TableInfo.read(_db, "photo");
        if (! _infoPhoto.equals(_existingPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "photo(com.ixvivia.sstats.data.db.entity.PhotoEntity).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // The token table has four columns, all not null, with an INTEGER id as key.
        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(4);
        _columnsToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsToken.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columnsToken.put("accessTokenExpiresAt", new TableInfo.Column("accessTokenExpiresAt", "INTEGER", true, 0, null, 1));
        _columnsToken.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final TableInfo _existingToken = TableInfo.read(_db, "token");
        if (! _infoToken.equals(_existingToken)) {
          return new RoomOpenHelper.ValidationResult(false, "token(com.ixvivia.sstats.data.db.entity.AuthToken).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // Reached only when all six tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "682776ee15524ae168861e9be995f8ce", "e34d6e2769f778a22ccabc42a87c6f68");
    // Ties the SQLite helper to the file name from the configuration and to the RoomOpenHelper
    // built above, so create, open and upgrade events reach the delegate's callbacks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The actual helper comes from the factory in the configuration, so the open-helper
    // implementation can be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row from the six user tables but keeps their structure and room_master_table, so
   * the next open still passes the schema check. It refuses to run on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together. setTransactionSuccessful is reached only if every DELETE
      // succeeded, so a failure partway leaves the tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `activity`");
      _db.execSQL("DELETE FROM `athlete`");
      _db.execSQL("DELETE FROM `best_effort`");
      _db.execSQL("DELETE FROM `gear`");
      _db.execSQL("DELETE FROM `photo`");
      _db.execSQL("DELETE FROM `token`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally makes sure it is closed even when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint writes pending log pages into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, that transaction is still open after endTransaction here, and the vacuum is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementing class reports. Each pairing
   * must name the same class the matching accessor builds, or the converters checked would be
   * those of a different DAO.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActivityDao.class, ActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AthleteDao.class, AthleteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BestEffortDao.class, BestEffortDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GearDao.class, GearDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClubDao.class, PhotoDao.getRequiredConverters());
    _typeConvertersMap.put(StatsDao.class, StatsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, TokenDao.getRequiredConverters());
    return _typeConvertersMap;
  }
}
