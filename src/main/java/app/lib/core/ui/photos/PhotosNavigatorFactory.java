/*
 * Turns PhotosModule.Factory.provideNavigator into a javax.inject Provider; it takes no other
 * dependency, so get() simply calls the static provide method, which throws NullPointerException
 * if the module returns null.
 */
package app.lib.core.ui.photos;

import app.photos.list.PhotosModule;
import app.photos.list.PhotoNavigator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the photos tab navigator, bound to the fragment's activity.
 */
public final class PhotosNavigatorFactory implements Provider<PhotoNavigator> {
  private final PhotosModule.Factory module;

  public PhotosNavigatorFactory(PhotosModule.Factory module) {
    this.module = module;
  }

  @Override
  public PhotoNavigator get() {
    // Calls the module every time; nothing is cached in this class.
    return provide(module);
  }

  public static PhotoNavigator provide(PhotosModule.Factory instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }

  public static PhotosNavigatorFactory create(PhotosModule.Factory module) {
    return new PhotosNavigatorFactory(module);
  }
}
