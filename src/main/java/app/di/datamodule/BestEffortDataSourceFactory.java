/*
 * Supplies the BestEffortRepository, which PersonalRecordInteractorFactory and
 * DataInteractorFactory take, by handing a Database to DataModule.provideBestEffortDataSource.
 */
package app.di.datamodule;

import com.ixvivia.sstats.data.db.Database;

import app.datasource.BestEffortRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BestEffortDataSourceFactory implements Provider<BestEffortRepository> {
  private final DataModule module;

  private final Provider<Database> databaseProvider;

  public BestEffortDataSourceFactory(DataModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BestEffortRepository get() {
    // The Database provider is read before the module call, so a failure while building the
    // Database stops here before the module method runs.
    return provideBestEffortDataSource(module, databaseProvider.get());
  }

  public static BestEffortRepository provideBestEffortDataSource(DataModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBestEffortDataSource(database));
  }

  public static BestEffortDataSourceFactory create(DataModule module, Provider<Database> databaseProvider) {
    return new BestEffortDataSourceFactory(module, databaseProvider);
  }
}
