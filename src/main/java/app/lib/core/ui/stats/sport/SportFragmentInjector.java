package app.lib.core.ui.stats.sport;

import app.stats.sport.SportFragment;
import app.stats.sport.SportPresenter;

public final class SportFragmentInjector {

    /**
     * Assigns directly, replacing any presenter already set on the fragment.
     */
    public static void injectPresenter(
            SportFragment instance,
            SportPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
