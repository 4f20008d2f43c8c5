package app.stats.sport;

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
