/*
 * Takes only the module, with no other providers: get() and the static provide() call
 * provideRxSchedulers directly, and create() is an alternative to the constructor.
 */
package app.di;

import app.rx.SchedulerTransformers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SchedulerTransformers; each get() asks the module for new ones.
 */
public final class SchedulerTransformersFactory implements Provider<SchedulerTransformers> {
  private final AppModule module;

  public SchedulerTransformersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerTransformers get() {
    return provide(module);
  }

  public static SchedulerTransformers provide(AppModule instance) {
    // A null result from provideRxSchedulers ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRxSchedulers());
  }

  public static SchedulerTransformersFactory create(AppModule module) {
    return new SchedulerTransformersFactory(module);
  }
}
