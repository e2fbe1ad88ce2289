/*
 * Assembles the interceptor array for the auth client from an AuthStorage and a
 * HostSelectionInterceptor via NetModule.providesAuthInterceptors. Unlike the API interceptor
 * factory, it takes no decorators, UnauthorizedHandler or custom headers interceptor. get()
 * resolves both inputs on each call, and the static helper rejects a null array.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.utils.HostSelectionInterceptor;

import okhttp3.Interceptor;

public final class NetModule_ProvidesAuthInterceptorsFactory implements Factory<Interceptor[]> {
  private final NetModule module;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public NetModule_ProvidesAuthInterceptorsFactory(NetModule module,
      Provider<AuthStorage> authStorageProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public Interceptor[] get() {
    // AuthStorage is resolved before the host selection interceptor because Java evaluates
    // arguments left to right; if that provider throws, the second is never called.
    return providesAuthInterceptors(module, authStorageProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static NetModule_ProvidesAuthInterceptorsFactory create(NetModule module,
      Provider<AuthStorage> authStorageProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new NetModule_ProvidesAuthInterceptorsFactory(module, authStorageProvider, hostSelectionInterceptorProvider);
  }

  /**
   * Callable directly when both inputs are already at hand.
   */
  public static Interceptor[] providesAuthInterceptors(NetModule instance,
      AuthStorage authStorage, HostSelectionInterceptor hostSelectionInterceptor) {
    Interceptor[] interceptors = instance.providesAuthInterceptors(authStorage, hostSelectionInterceptor);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(interceptors);
    return interceptors;
  }
}
