/*
 * Produces the AthleteInteractor from an Android Context, the AccountInteractor, the remote
 * AthleteService and the UserProfileStore, via DomainModule.provideAthleteInteractor. The result
 * feeds the distance, elevation and pace formatter factories, StatsInteractorFactory and
 * SyncInteractorFactory through their providers.
 */
package app.di.domainmodule;

import android.content.Context;

import api.client.AthleteService;

import app.data.AccountInteractor;
import app.data.AthleteInteractor;
import app.datasource.UserProfileStore;

import javax.inject.Provider;

public final class AthleteInteractorFactory implements Provider<AthleteInteractor> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  /**
   * Comes from AuthInteractorFactory, whose own chain reaches down through the SyncInteractor to a
   * UserProfileStore as well.
   */
  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AthleteService> athleteServiceProvider;

  /**
   * The UserProfileStore made by AthleteDataSourceFactory from the Database.
   */
  private final Provider<UserProfileStore> userProfileStoreProvider;

  public AthleteInteractorFactory(DomainModule module, Provider<Context> contextProvider,
      Provider<AccountInteractor> accountInteractorProvider, Provider<AthleteService> athleteServiceProvider,
      Provider<UserProfileStore> userProfileStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.athleteServiceProvider = athleteServiceProvider;
    this.userProfileStoreProvider = userProfileStoreProvider;
  }

  @Override
  public AthleteInteractor get() {
    // The four providers are read in field order, and the module call runs only after all four
    // succeed.
    return provideAthleteInteractor(module, contextProvider.get(), accountInteractorProvider.get(), athleteServiceProvider.get(), userProfileStoreProvider.get());
  }

  public static AthleteInteractor provideAthleteInteractor(DomainModule instance, Context context,
      AccountInteractor accountInteractor, AthleteService athleteService,
      UserProfileStore userProfileStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAthleteInteractor(context, accountInteractor, athleteService, userProfileStore));
  }

  public static AthleteInteractorFactory create(DomainModule module, Provider<Context> contextProvider,
      Provider<AccountInteractor> accountInteractorProvider, Provider<AthleteService> athleteServiceProvider,
      Provider<UserProfileStore> userProfileStoreProvider) {
    return new AthleteInteractorFactory(module, contextProvider, accountInteractorProvider, athleteServiceProvider, userProfileStoreProvider);
  }
}
