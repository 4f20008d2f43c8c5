/*
 * Yields the storage-side app.datasource.GearRepository by giving a Database to
 * DataModule.provideGearDataSource; GearInteractorFactory and DataInteractorFactory take this
 * type.
 */
package app.di.datamodule;

import com.ixvivia.sstats.data.db.Database;

import app.datasource.GearRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GearDataSourceFactory implements Provider<GearRepository> {
  private final DataModule module;

  private final Provider<Database> databaseProvider;

  public GearDataSourceFactory(DataModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GearRepository get() {
    // Each call fetches the Database from its provider and builds through the module again, since
    // this factory holds no result.
    return provideGearDataSource(module, databaseProvider.get());
  }

  public static GearRepository provideGearDataSource(DataModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideGearDataSource(database));
  }

  public static GearDataSourceFactory create(DataModule module, Provider<Database> databaseProvider) {
    return new GearDataSourceFactory(module, databaseProvider);
  }
}
