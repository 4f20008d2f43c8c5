/*
 * Provides the PhotoRepository that PhotoInteractorFactory and DataInteractorFactory consume,
 * built by DataModule.providePhotoDataSource from a Database.
 */
package app.di.datamodule;

import com.ixvivia.sstats.data.db.Database;

import app.datasource.PhotoRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoDataSourceFactory implements Provider<PhotoRepository> {
  private final DataModule module;

  private final Provider<Database> databaseProvider;

  public PhotoDataSourceFactory(DataModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhotoRepository get() {
    return providePhotoDataSource(module, databaseProvider.get());
  }

  public static PhotoRepository providePhotoDataSource(DataModule instance, Database database) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point, so the problem surfaces where the binding is made.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoDataSource(database));
  }

  public static PhotoDataSourceFactory create(DataModule module, Provider<Database> databaseProvider) {
    return new PhotoDataSourceFactory(module, databaseProvider);
  }
}
