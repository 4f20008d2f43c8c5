package com.ixvivia.sstats.feature.history.sport;

import app.data.ActivityRepository;

import e.a.b_2;

public final class SportHistoryScreenFactory implements g.a.a {
    private final SportHistoryComponent.SportHistoryModule module;
    private final g.a.a<app.analytics.Analytics> analyticsProvider;
    private final g.a.a<ActivityNavigator> activityNavigatorProvider;
    private final g.a.a<app.rx.SchedulerTransformers> schedulerProvider;
    private final g.a.a<ActivityRepository> activityRepositoryProvider;
    private final g.a.a<app.ads.AdUnitProvider> adUnitProvider;

    /**
     * Providers stay unresolved until get(), so building this factory creates none of its
     * dependencies.
     */
    public SportHistoryScreenFactory(SportHistoryComponent.SportHistoryModule module, g.a.a<app.analytics.Analytics> analyticsProvider, g.a.a<ActivityNavigator> activityNavigatorProvider, g.a.a<app.rx.SchedulerTransformers> schedulerProvider, g.a.a<ActivityRepository> activityRepositoryProvider, g.a.a<app.ads.AdUnitProvider> adUnitProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.adUnitProvider = adUnitProvider;
    }

    public static SportHistoryScreenFactory create(SportHistoryComponent.SportHistoryModule module, g.a.a<app.analytics.Analytics> analyticsProvider, g.a.a<ActivityNavigator> activityNavigatorProvider, g.a.a<app.rx.SchedulerTransformers> schedulerProvider, g.a.a<ActivityRepository> activityRepositoryProvider, g.a.a<app.ads.AdUnitProvider> adUnitProvider) {
        return new SportHistoryScreenFactory(module, analyticsProvider, activityNavigatorProvider, schedulerProvider, activityRepositoryProvider, adUnitProvider);
    }

    /**
     * Builds the SportHistoryPresenter through module.createPresenter. Despite their names,
     * storage is the Analytics, repository the ActivityNavigator, settings the scheduler
     * transformers and interactor the ActivityRepository.
     */
    public static SportHistoryPresenter provideScreen(SportHistoryComponent.SportHistoryModule module, app.analytics.Analytics storage, ActivityNavigator repository, app.rx.SchedulerTransformers settings, ActivityRepository interactor, app.ads.AdUnitProvider adProvider) {
        return b_2.c(module.createPresenter(storage, repository, settings, interactor, adProvider));
    }

    @Override
    public SportHistoryPresenter get() {
        // Every call resolves all five providers in field order and asks the module again. This
        // class reuses nothing between calls.
        return provideScreen(module, analyticsProvider.get(), activityNavigatorProvider.get(), schedulerProvider.get(), activityRepositoryProvider.get(), adUnitProvider.get());
    }
}
