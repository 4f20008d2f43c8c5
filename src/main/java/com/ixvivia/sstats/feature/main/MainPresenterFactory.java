/*
 * Builds the main screen's MainPresenter from MainComponent.MainModule and eight injected
 * dependencies. The factory stores the module plus one javax.inject.Provider per dependency. get()
 * resolves each provider and passes the values to the static provideScreen, which hands them to
 * module.providePresenter. Dagger's checkNotNullFromProvides turns a null presenter into a
 * NullPointerException, so callers of get() never receive null.
 */
package com.ixvivia.sstats.feature.main;

import app.rx.SchedulerTransformers;
import app.data.WorkoutStateRepository;
import app.update.dialog.UpdateDialog;
import app.update.version.AppVersion;
import app.util.InAppUpdateInteractor;

import javax.inject.Provider;

public final class MainPresenterFactory implements Provider<MainPresenter> {
    /**
     * The module is held as a plain instance rather than behind a provider, so every presenter
     * this factory builds comes from the same module object.
     */
    private final MainComponent.MainModule module;
    private final Provider<app.analytics.Analytics> analyticsProvider;
    private final Provider<MainNavigator> navigatorProvider;
    /**
     * This field is a Provider of SchedulerTransformers, one level above the provideScreen
     * parameter with the same name, which receives the resolved value.
     */
    private final Provider<SchedulerTransformers> schedulerProvider;
    private final Provider<UpdateDialog> updateDialogProvider;
    private final Provider<AppVersion> appVersionProvider;
    /**
     * This field is a Provider whose value is itself an app.ads.AdUnitProvider; get() resolves it
     * once per call to obtain the instance the presenter receives.
     */
    private final Provider<app.ads.AdUnitProvider> adUnitProvider;
    private final Provider<WorkoutStateRepository> workoutStateRepositoryProvider;
    private final Provider<InAppUpdateInteractor> inAppUpdateInteractorProvider;

    /**
     * Holds eight providers unresolved. None is fetched until get() runs, so creating this factory
     * builds none of the presenter's dependencies.
     */
    public MainPresenterFactory(MainComponent.MainModule module, Provider<app.analytics.Analytics> analyticsProvider, Provider<MainNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerProvider, Provider<UpdateDialog> updateDialogProvider, Provider<AppVersion> appVersionProvider, Provider<app.ads.AdUnitProvider> adUnitProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider, Provider<InAppUpdateInteractor> inAppUpdateInteractorProvider) {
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

    /**
     * Static entry point taking the same nine arguments in the same order as the constructor. It
     * only wraps them and resolves nothing, so the module and providers are untouched until get().
     */
    public static MainPresenterFactory create(MainComponent.MainModule module, Provider<app.analytics.Analytics> analyticsProvider, Provider<MainNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerProvider, Provider<UpdateDialog> updateDialogProvider, Provider<AppVersion> appVersionProvider, Provider<app.ads.AdUnitProvider> adUnitProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider, Provider<InAppUpdateInteractor> inAppUpdateInteractorProvider) {
        return new MainPresenterFactory(module, analyticsProvider, navigatorProvider, schedulerProvider, updateDialogProvider, appVersionProvider, adUnitProvider, workoutStateRepositoryProvider, inAppUpdateInteractorProvider);
    }

    /**
     * Despite their names, storage is the Analytics, router the MainNavigator, schedulerProvider
     * the transformers themselves and appRater the UpdateDialog. The argument order matches
     * module.providePresenter.
     */
    public static MainPresenter provideScreen(MainComponent.MainModule module, app.analytics.Analytics storage, MainNavigator router, SchedulerTransformers schedulerProvider, UpdateDialog appRater, AppVersion appVersion, app.ads.AdUnitProvider adUnitProvider, WorkoutStateRepository workoutStateRepository, InAppUpdateInteractor inAppUpdateInteractor) {
        // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws a
        // NullPointerException otherwise, so a module that returns null fails here instead of
        // handing null to the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenter(storage, router, schedulerProvider, appRater, appVersion, adUnitProvider, workoutStateRepository, inAppUpdateInteractor));
    }

    @Override
    public MainPresenter get() {
        // Resolves all eight providers in field order on every call, then asks the module again.
        // Any reuse of instances has to come from the providers themselves.
        return provideScreen(module, analyticsProvider.get(), navigatorProvider.get(), schedulerProvider.get(), updateDialogProvider.get(), appVersionProvider.get(), adUnitProvider.get(), workoutStateRepositoryProvider.get(), inAppUpdateInteractorProvider.get());
    }
}
