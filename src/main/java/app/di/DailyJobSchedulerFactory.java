/*
 * Wires the scheduler into the graph: create() or the constructor keep the module and a Context
 * provider, and every get() asks that provider for a Context before calling provideWorkScheduler
 * through provide().
 */
package app.di;

import android.content.Context;
import app.data.DailyJobScheduler;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DailyJobScheduler that schedules and cancels the daily sync work.
 */
public final class DailyJobSchedulerFactory implements Provider<DailyJobScheduler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DailyJobSchedulerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DailyJobScheduler get() {
    // The Context is fetched per call, not at construction, so the provider is only used when a
    // scheduler is requested.
    return provide(module, contextProvider.get());
  }

  public static DailyJobScheduler provide(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkScheduler(context));
  }

  public static DailyJobSchedulerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new DailyJobSchedulerFactory(module, contextProvider);
  }
}
