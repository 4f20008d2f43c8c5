/*
 * Supplies the storage-side app.datasource.ActivityRepository by handing a Database, fetched from
 * its provider on each call, to DataModule.provideActivityDataSource. Nothing is cached here, so
 * each get() asks the module again.
 */
package app.di.datamodule;

import com.ixvivia.sstats.data.db.Database;

import app.datasource.ActivityRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDataSourceFactory implements Provider<ActivityRepository> {
  private final DataModule module;

  private final Provider<Database> databaseProvider;

  public ActivityDataSourceFactory(DataModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ActivityRepository get() {
    return provideActivityDataSource(module, databaseProvider.get());
  }

  public static ActivityRepository provideActivityDataSource(DataModule instance, Database database) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityDataSource(database));
  }

  public static ActivityDataSourceFactory create(DataModule module, Provider<Database> databaseProvider) {
    return new ActivityDataSourceFactory(module, databaseProvider);
  }
}
