package app.activities.list;

public final class ActivitiesFragmentInjector {

    /**
     * Assigns directly, replacing any presenter already set on the fragment.
     */
    public static void injectPresenter(
            ActivitiesFragment instance,
            ActivitiesPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
