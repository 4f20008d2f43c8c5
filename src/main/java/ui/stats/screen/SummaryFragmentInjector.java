package ui.stats.screen;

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
