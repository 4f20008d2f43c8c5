/*
 * Creates the Database from an Android Context via DataModule.provideDatabase; every data source
 * factory in this package takes its Database from a Provider<Database> such as this one.
 */
package app.di.datamodule;

import android.content.Context;

import com.ixvivia.sstats.data.db.Database;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider<Database> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Database get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static Database provideDatabase(DataModule instance, Context context) {
    // A null Database from the module is rejected here with a NullPointerException, before any
    // repository could be built on it.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
