package com.ixvivia.sstats.service.loaddata;

public final class LoadDataServiceInjector {

    /**
     * Assigns directly, replacing any presenter already set on the service.
     */
    public static void injectPresenter(
            LoadDataService instance,
            LoadDataPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
