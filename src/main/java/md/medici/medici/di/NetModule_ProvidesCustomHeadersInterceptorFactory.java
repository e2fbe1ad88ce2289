/*
 * Supplies a CustomHeadersInterceptor built by NetModule.providesCustomHeadersInterceptor from the
 * CustomHeadersStorage its provider gives. get() resolves the storage each time and delegates to
 * the static method, which rejects a null result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.CustomHeadersInterceptor;
import md.medici.medici.data.storage.CustomHeadersStorage;

public final class NetModule_ProvidesCustomHeadersInterceptorFactory implements Factory<CustomHeadersInterceptor> {
  private final NetModule module;

  /**
   * The storage is taken through a Provider, so it is resolved when get() runs rather than when
   * this factory is created.
   */
  private final Provider<CustomHeadersStorage> customHeadersStorageProvider;

  public NetModule_ProvidesCustomHeadersInterceptorFactory(NetModule module,
      Provider<CustomHeadersStorage> customHeadersStorageProvider) {
    this.module = module;
    this.customHeadersStorageProvider = customHeadersStorageProvider;
  }

  @Override
  public CustomHeadersInterceptor get() {
    return providesCustomHeadersInterceptor(module, customHeadersStorageProvider.get());
  }

  public static NetModule_ProvidesCustomHeadersInterceptorFactory create(NetModule module,
      Provider<CustomHeadersStorage> customHeadersStorageProvider) {
    return new NetModule_ProvidesCustomHeadersInterceptorFactory(module, customHeadersStorageProvider);
  }

  public static CustomHeadersInterceptor providesCustomHeadersInterceptor(NetModule instance,
      CustomHeadersStorage customHeadersStorage) {
    CustomHeadersInterceptor interceptor = instance.providesCustomHeadersInterceptor(customHeadersStorage);
    // A null interceptor fails here with a NullPointerException, so consumers never receive null.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
