package app.lib.core.ui.activities;

import app.activities.list.ActivitiesFragment;
import app.activities.list.ActivitiesPresenter;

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
