/*
 * Dagger module that opens the one database and wraps each of its DAOs in a repository bound to
 * that repository's interface. Every binding is a singleton, so all repositories share the same
 * Database instance and each DAO is fetched once.
 */
package app.di.datamodule

import android.content.Context
import app.datasource.ActivityRepository
import app.datasource.ActivityRepositoryImpl
import app.datasource.AthleteLocalDataSource
import app.datasource.AuthDataSource
import app.datasource.BestEffortRepository
import app.datasource.BestEffortRepositoryImpl
import app.datasource.GearRepository
import app.datasource.GearRepositoryImpl
import app.datasource.PhotoRepository
import app.datasource.PhotoRepositoryImpl
import app.datasource.StatsRepository
import app.datasource.StatsRepositoryImpl
import app.datasource.TokenRepositoryImpl
import app.datasource.UserProfileStore
import app.util.ResourceProvider
import com.ixvivia.sstats.data.db.Database
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class DataModule {

    @Singleton
    @Provides
    fun provideDatabase(context: Context): Database {
        // The !! turns a null result into a NullPointerException while the graph is being built,
        // so every repository that depends on the database fails with it.
        return Database.getInstance(context)!!
    }

    @Singleton
    @Provides
    fun provideStatsDataSource(
        stringResolver: ResourceProvider,
        database: Database
    ): StatsRepository {
        // Besides its DAO, the stats repository also needs ResourceProvider, which AppModule
        // supplies.
        return StatsRepositoryImpl(stringResolver, database.statsDao())
    }

    @Singleton
    @Provides
    fun provideAuthDataSource(database: Database): AuthDataSource {
        // Credentials are persisted through settingsDao.
        return TokenRepositoryImpl(database.settingsDao())
    }

    @Singleton
    @Provides
    fun provideAthleteDataSource(database: Database): UserProfileStore {
        // Bound as UserProfileStore, which the navigator in AppModule and the athlete and data
        // interactors in DomainModule read.
        return AthleteLocalDataSource(database.athleteDao())
    }

    @Singleton
    @Provides
    fun provideActivityDataSource(database: Database): ActivityRepository {
        return ActivityRepositoryImpl(database.activityDao())
    }

    @Singleton
    @Provides
    fun provideBestEffortDataSource(database: Database): BestEffortRepository {
        return BestEffortRepositoryImpl(database.bestEffortDao())
    }

    @Singleton
    @Provides
    fun provideGearDataSource(database: Database): GearRepository {
        return GearRepositoryImpl(database.gearDao())
    }

    @Singleton
    @Provides
    fun providePhotoDataSource(database: Database): PhotoRepository {
        return PhotoRepositoryImpl(database.clubDao())
    }
}
