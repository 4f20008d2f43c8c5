package app.stats.pr;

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
