package com.ixvivia.sstats.feature.main;

import app.rx.SchedulerTransformers;
import app.data.WorkoutStateRepository;
import app.update.dialog.UpdateDialog;
import app.update.version.AppVersion;
import app.util.InAppUpdateInteractor;

import g.a.a;

public final class MainScreenFactory implements a {
    private final MainComponent.MainModule module;
    private final a<app.analytics.Analytics> analyticsProvider;
    private final a<MainNavigator> navigatorProvider;
    private final a<SchedulerTransformers> schedulerProvider;
    private final a<UpdateDialog> updateDialogProvider;
    private final a<AppVersion> appVersionProvider;
    private final a<app.ads.AdUnitProvider> adUnitProvider;
    private final a<WorkoutStateRepository> workoutStateRepositoryProvider;
    private final a<InAppUpdateInteractor> inAppUpdateInteractorProvider;

    /**
     * Holds eight providers unresolved. None is fetched until get() runs, so creating this factory
     * builds none of the presenter's dependencies.
     */
    public MainScreenFactory(MainComponent.MainModule module, a<app.analytics.Analytics> analyticsProvider, a<MainNavigator> navigatorProvider, a<SchedulerTransformers> schedulerProvider, a<UpdateDialog> updateDialogProvider, a<AppVersion> appVersionProvider, a<app.ads.AdUnitProvider> adUnitProvider, a<WorkoutStateRepository> workoutStateRepositoryProvider, a<InAppUpdateInteractor> inAppUpdateInteractorProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.updateDialogProvider = updateDialogProvider;
        this.appVersionProvider = appVersionProvider;
        this.adUnitProvider = adUnitProvider;
        this.workoutStateRepositoryProvider = workoutStateRepositoryProvider;
        this.inAppUpdateInteractorProvider = inAppUpdateInteractorProvider;
    }

    public static MainScreenFactory create(MainComponent.MainModule module, a<app.analytics.Analytics> analyticsProvider, a<MainNavigator> navigatorProvider, a<SchedulerTransformers> schedulerProvider, a<UpdateDialog> updateDialogProvider, a<AppVersion> appVersionProvider, a<app.ads.AdUnitProvider> adUnitProvider, a<WorkoutStateRepository> workoutStateRepositoryProvider, a<InAppUpdateInteractor> inAppUpdateInteractorProvider) {
        return new MainScreenFactory(module, analyticsProvider, navigatorProvider, schedulerProvider, updateDialogProvider, appVersionProvider, adUnitProvider, workoutStateRepositoryProvider, inAppUpdateInteractorProvider);
    }

    /**
     * Despite their names, storage is the Analytics, router the MainNavigator, schedulerProvider
     * the transformers themselves and appRater the UpdateDialog. The argument order matches
     * module.providePresenter.
     */
    public static MainPresenter provideScreen(MainComponent.MainModule module, app.analytics.Analytics storage, MainNavigator router, SchedulerTransformers schedulerProvider, UpdateDialog appRater, AppVersion appVersion, app.ads.AdUnitProvider adUnitProvider, WorkoutStateRepository workoutStateRepository, InAppUpdateInteractor inAppUpdateInteractor) {
        return e.a.b_2.c(module.providePresenter(storage, router, schedulerProvider, appRater, appVersion, adUnitProvider, workoutStateRepository, inAppUpdateInteractor));
    }

    @Override
    public MainPresenter get() {
        // Resolves all eight providers in field order on every call, then asks the module again.
        // Any reuse of instances has to come from the providers themselves.
        return provideScreen(module, analyticsProvider.get(), navigatorProvider.get(), schedulerProvider.get(), updateDialogProvider.get(), appVersionProvider.get(), adUnitProvider.get(), workoutStateRepositoryProvider.get(), inAppUpdateInteractorProvider.get());
    }
}
