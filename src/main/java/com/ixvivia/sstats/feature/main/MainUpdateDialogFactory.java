/*
 * Serves the UpdateDialog binding from MainComponent.MainModule. get() forwards to the static
 * provideUpdateDialog, which takes the dialog from the module's provideAppRater and throws a
 * NullPointerException if that returns null.
 */
package com.ixvivia.sstats.feature.main;

import app.update.dialog.UpdateDialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainUpdateDialogFactory implements Provider<UpdateDialog> {
    private final MainComponent.MainModule module;

    public MainUpdateDialogFactory(MainComponent.MainModule module) {
        this.module = module;
    }

    /**
     * Returns the UpdateDialog from module.provideAppRater(). The module
     * is asked again on every call.
     */
    public static UpdateDialog provideUpdateDialog(MainComponent.MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppRater());
    }

    /**
     * Static counterpart of the constructor; nothing is resolved until get().
     */
    public static MainUpdateDialogFactory create(MainComponent.MainModule module) {
        return new MainUpdateDialogFactory(module);
    }

    @Override
    public UpdateDialog get() {
        return provideUpdateDialog(module);
    }
}
