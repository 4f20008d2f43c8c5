/*
 * Supplies a SportHistoryPresenter for a dependency-injection graph, built from a module plus five
 * providers for analytics, activity navigation, schedulers, an activity repository and ad units.
 * The constructor and create() store references only and resolve nothing. get() takes one value
 * from each provider and passes them to provideScreen, which hands them to the module's
 * createPresenter and rejects a null result. Because nothing is cached here, every get() repeats
 * the lookups and the module call.
 */
package com.ixvivia.sstats.feature.history.sport;

import app.data.ActivityRepository;

import dagger.internal.Preconditions;

public final class SportHistoryPresenterFactory implements javax.inject.Provider<SportHistoryPresenter> {
    private final SportHistoryComponent.SportHistoryModule module;
    private final javax.inject.Provider<app.analytics.Analytics> analyticsProvider;
    private final javax.inject.Provider<ActivityNavigator> activityNavigatorProvider;
    private final javax.inject.Provider<app.rx.SchedulerTransformers> schedulerProvider;
    /**
     * Supplies the ActivityRepository that provideScreen receives under the parameter name
     * interactor.
     */
    private final javax.inject.Provider<ActivityRepository> activityRepositoryProvider;
    private final javax.inject.Provider<app.ads.AdUnitProvider> adUnitProvider;

    public SportHistoryPresenterFactory(SportHistoryComponent.SportHistoryModule module, javax.inject.Provider<app.analytics.Analytics> analyticsProvider, javax.inject.Provider<ActivityNavigator> activityNavigatorProvider, javax.inject.Provider<app.rx.SchedulerTransformers> schedulerProvider, javax.inject.Provider<ActivityRepository> activityRepositoryProvider, javax.inject.Provider<app.ads.AdUnitProvider> adUnitProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.adUnitProvider = adUnitProvider;
    }

    public static SportHistoryPresenterFactory create(SportHistoryComponent.SportHistoryModule module, javax.inject.Provider<app.analytics.Analytics> analyticsProvider, javax.inject.Provider<ActivityNavigator> activityNavigatorProvider, javax.inject.Provider<app.rx.SchedulerTransformers> schedulerProvider, javax.inject.Provider<ActivityRepository> activityRepositoryProvider, javax.inject.Provider<app.ads.AdUnitProvider> adUnitProvider) {
        return new SportHistoryPresenterFactory(module, analyticsProvider, activityNavigatorProvider, schedulerProvider, activityRepositoryProvider, adUnitProvider);
    }

    /**
     * Builds the SportHistoryPresenter through module.createPresenter.
     */
    public static SportHistoryPresenter provideScreen(SportHistoryComponent.SportHistoryModule module, app.analytics.Analytics analytics, ActivityNavigator navigator, app.rx.SchedulerTransformers rxSchedulers, ActivityRepository interactor, app.ads.AdUnitProvider adProvider) {
        // checkNotNullFromProvides throws NullPointerException if createPresenter returns null.
        // Callers already holding the five instances may call this directly and skip the
        // providers.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(analytics, navigator, rxSchedulers, interactor, adProvider));
    }

    @Override
    public SportHistoryPresenter get() {
        // Java evaluates the arguments left to right, so the providers are queried in field order.
        return provideScreen(module, analyticsProvider.get(), activityNavigatorProvider.get(), schedulerProvider.get(), activityRepositoryProvider.get(), adUnitProvider.get());
    }
}
