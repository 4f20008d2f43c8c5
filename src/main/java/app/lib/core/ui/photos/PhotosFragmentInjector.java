package app.lib.core.ui.photos;

import app.photos.list.PhotosFragment;
import app.photos.list.PhotosPresenter;

public final class PhotosFragmentInjector {

    /**
     * Assigns directly, replacing any presenter already set on the fragment.
     */
    public static void injectPresenter(
            PhotosFragment instance,
            PhotosPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
