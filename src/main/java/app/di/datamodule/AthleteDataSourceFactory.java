/*
 * Builds the UserProfileStore from a Database through DataModule.provideAthleteDataSource; get()
 * pulls a Database from the injected provider and delegates to the static helper, which a caller
 * that already has a Database can also use directly.
 */
package app.di.datamodule;

import com.ixvivia.sstats.data.db.Database;

import app.datasource.UserProfileStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AthleteDataSourceFactory implements Provider<UserProfileStore> {
  private final DataModule module;

  private final Provider<Database> databaseProvider;

  public AthleteDataSourceFactory(DataModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserProfileStore get() {
    return provideAthleteDataSource(module, databaseProvider.get());
  }

  public static UserProfileStore provideAthleteDataSource(DataModule instance, Database database) {
    // A null result from the module fails fast here with a NullPointerException instead of
    // reaching consumers such as AthleteInteractorFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideAthleteDataSource(database));
  }

  public static AthleteDataSourceFactory create(DataModule module, Provider<Database> databaseProvider) {
    return new AthleteDataSourceFactory(module, databaseProvider);
  }
}
