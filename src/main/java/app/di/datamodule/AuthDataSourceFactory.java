/*
 * Produces the AuthDataSource by passing a Database to DataModule.provideAuthDataSource, fetching
 * the Database anew on each get() and keeping no instance of its own.
 */
package app.di.datamodule;

import com.ixvivia.sstats.data.db.Database;

import app.datasource.AuthDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthDataSourceFactory implements Provider<AuthDataSource> {
  private final DataModule module;

  private final Provider<Database> databaseProvider;

  public AuthDataSourceFactory(DataModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AuthDataSource get() {
    return provideAuthDataSource(module, databaseProvider.get());
  }

  public static AuthDataSource provideAuthDataSource(DataModule instance, Database database) {
    // Only the module's result is null-checked; a null Database would be passed to the module
    // without a check.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDataSource(database));
  }

  public static AuthDataSourceFactory create(DataModule module, Provider<Database> databaseProvider) {
    return new AuthDataSourceFactory(module, databaseProvider);
  }
}
