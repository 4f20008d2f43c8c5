package app.lib.core.ui.stats.summary;

import ui.stats.screen.StatsFragment;
import ui.stats.screen.StatsPresenter;

public final class SummaryFragmentInjector {

    /**
     * Assigns directly, replacing any presenter already set on the fragment.
     */
    public static void injectPresenter(
            StatsFragment instance,
            StatsPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
