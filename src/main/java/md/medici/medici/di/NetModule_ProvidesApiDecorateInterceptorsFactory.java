/*
 * Produces the RequestDecorator array for API requests by giving an AuthStorage to
 * NetModule.providesApiDecorateInterceptors. get() fetches the storage from its provider per call,
 * and the static helper turns a null array into an exception.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.RequestDecorator;
import md.medici.medici.data.storage.AuthStorage;

public final class NetModule_ProvidesApiDecorateInterceptorsFactory implements Factory<RequestDecorator[]> {
  private final NetModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public NetModule_ProvidesApiDecorateInterceptorsFactory(NetModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public RequestDecorator[] get() {
    // The storage is fetched fresh on each call, so the array reflects whatever AuthStorage the
    // provider returns at that moment.
    return providesApiDecorateInterceptors(module, authStorageProvider.get());
  }

  public static NetModule_ProvidesApiDecorateInterceptorsFactory create(NetModule module,
      Provider<AuthStorage> authStorageProvider) {
    return new NetModule_ProvidesApiDecorateInterceptorsFactory(module, authStorageProvider);
  }

  /**
   * Callable directly when an AuthStorage is already at hand.
   */
  public static RequestDecorator[] providesApiDecorateInterceptors(NetModule instance,
      AuthStorage authStorage) {
    RequestDecorator[] decorators = instance.providesApiDecorateInterceptors(authStorage);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(decorators);
    return decorators;
  }
}
