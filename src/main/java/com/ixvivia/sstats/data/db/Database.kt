/*
 * A Room database over six entity tables at schema version 8, exposed as a process-wide singleton
 * that is built on first use. getInstance uses double-checked locking on the @Volatile instance,
 * so only one Database is built even when callers arrive at the same time. Later calls return that
 * same object and ignore the context they pass. Queries may run on the main thread, which lets DAO
 * methods that return plain values run synchronously.
 */
package com.ixvivia.sstats.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvivia.sstats.data.db.dao.ActivityDao
import com.ixvivia.sstats.data.db.dao.AthleteDao
import com.ixvivia.sstats.data.db.dao.BestEffortDao
import com.ixvivia.sstats.data.db.dao.ClubDao
import com.ixvivia.sstats.data.db.dao.GearDao
import com.ixvivia.sstats.data.db.dao.SettingsDao
import com.ixvivia.sstats.data.db.dao.StatsDao
import com.ixvivia.sstats.data.db.entity.ActivityEntity
import com.ixvivia.sstats.data.db.entity.AthleteEntity
import com.ixvivia.sstats.data.db.entity.AuthToken
import com.ixvivia.sstats.data.db.entity.BestEffortEntity
import com.ixvivia.sstats.data.db.entity.GearEntity
import com.ixvivia.sstats.data.db.entity.PhotoEntity

/**
 * Changing an entity's columns needs a higher version. buildDatabase adds no migrations and no
 * destructive fallback, so Room throws when it opens a file at a different version.
 */
@androidx.room.Database(entities = [
    AuthToken::class,
    ActivityEntity::class,
    BestEffortEntity::class,
    AthleteEntity::class,
    GearEntity::class,
    PhotoEntity::class
], version = 8)
abstract class Database : RoomDatabase() {

    abstract fun activityDao(): ActivityDao

    abstract fun athleteDao(): AthleteDao

    abstract fun bestEffortDao(): BestEffortDao

    abstract fun gearDao(): GearDao

    abstract fun clubDao(): ClubDao

    abstract fun statsDao(): StatsDao

    abstract fun settingsDao(): SettingsDao

    companion object {

        @Volatile
        private var instance: Database? = null

        /**
         * Builds a database at the applications context
         */
        private fun buildDatabase(context: Context): Database {
            // Using applicationContext keeps the singleton from holding on to an Activity.
            // allowMainThreadQueries lets synchronous calls such as ActivityDao.getLatestStartDate
            // run on the UI thread.
            return Room.databaseBuilder(
                    context.applicationContext,
                    Database::class.java,
                    "database.db"
            ).allowMainThreadQueries().build()
        }

        /**
         * Although the type is nullable, the result is non-null unless buildDatabase throws. The
         * second null check inside the lock stops a thread that was waiting from building a second
         * instance.
         */
        fun getInstance(context: Context): Database? {
            if (instance == null) {
                synchronized(Database::class.java) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance
        }
    }
}
