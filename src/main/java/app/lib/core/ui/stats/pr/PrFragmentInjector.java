package app.lib.core.ui.stats.pr;

import app.stats.pr.PrFragment;
import app.stats.pr.PrPresenter;

public final class PrFragmentInjector {

    /**
     * Assigns directly, replacing any presenter already set on the fragment.
     */
    public static void injectPresenter(
            PrFragment instance,
            PrPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
