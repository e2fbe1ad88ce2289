/*
 * Supplies InvalidatePictureHandler instances to Dagger, pairing a Picasso instance with an OkHttp
 * Cache taken from two providers and passed to the handler's constructor.
 */
package md.medici.medici.data.useCases.picture;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class InvalidatePictureHandler_Factory implements Factory<InvalidatePictureHandler> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Cache> diskCacheProvider;

  public InvalidatePictureHandler_Factory(Provider<Picasso> picassoProvider,
      Provider<Cache> diskCacheProvider) {
    this.picassoProvider = picassoProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public InvalidatePictureHandler get() {
    // Picasso is resolved before the cache since arguments evaluate left to right; every call
    // builds a separate handler, while sharing of the Picasso or cache objects is up to the
    // providers.
    return newInstance(picassoProvider.get(), diskCacheProvider.get());
  }

  public static InvalidatePictureHandler_Factory create(Provider<Picasso> picassoProvider,
      Provider<Cache> diskCacheProvider) {
    return new InvalidatePictureHandler_Factory(picassoProvider, diskCacheProvider);
  }

  public static InvalidatePictureHandler newInstance(Picasso picasso, Cache diskCache) {
    return new InvalidatePictureHandler(picasso, diskCache);
  }
}
