package app.photos.list;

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
