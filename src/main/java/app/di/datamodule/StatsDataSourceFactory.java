/*
 * Builds the StatsRepository from both a ResourceProvider and a Database through
 * DataModule.provideStatsDataSource; PersonalRecordInteractorFactory and StatsInteractorFactory
 * take the result.
 */
package app.di.datamodule;

import com.ixvivia.sstats.data.db.Database;

import app.datasource.StatsRepository;
import app.util.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatsDataSourceFactory implements Provider<StatsRepository> {
  private final DataModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Database> databaseProvider;

  public StatsDataSourceFactory(DataModule module, Provider<ResourceProvider> resourceProvider,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StatsRepository get() {
    // Java evaluates the arguments left to right, so the ResourceProvider is fetched before the
    // Database, and the module receives them in that same order.
    return provideStatsDataSource(module, resourceProvider.get(), databaseProvider.get());
  }

  public static StatsDataSourceFactory create(DataModule module, Provider<ResourceProvider> resourceProvider,
      Provider<Database> databaseProvider) {
    return new StatsDataSourceFactory(module, resourceProvider, databaseProvider);
  }

  public static StatsRepository provideStatsDataSource(DataModule instance, ResourceProvider resourceProvider,
      Database database) {
    // The module's result is null-checked, but the two inputs are not checked before they reach
    // the module.
    return Preconditions.checkNotNullFromProvides(instance.provideStatsDataSource(resourceProvider, database));
  }
}
