/*
 * Resolves AuthStorage and then the HostSelectionInterceptor on each get(), then delegates to
 * NetModule.providesTokenInterceptors through the static method, which rejects a null array. The
 * result has the same type as the default interceptor array, so callers tell the two apart only by
 * which provider they pass.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.utils.HostSelectionInterceptor;

import okhttp3.Interceptor;

/**
 * Builds an Interceptor[] from AuthStorage and the HostSelectionInterceptor bound as the host
 * selection interceptor.
 */
public final class NetModule_ProvidesTokenInterceptorsFactory implements Factory<Interceptor[]> {
  private final NetModule module;

  private final Provider<AuthStorage> authStorageProvider;

  /**
   * Any Provider<HostSelectionInterceptor> fits here, such as
   * NetModule_ProvidesHostSelectionInterceptorFactory. Each get() asks it for an instance again.
   */
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public NetModule_ProvidesTokenInterceptorsFactory(NetModule module,
      Provider<AuthStorage> authStorageProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public Interceptor[] get() {
    return providesTokenInterceptors(module, authStorageProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static NetModule_ProvidesTokenInterceptorsFactory create(NetModule module,
      Provider<AuthStorage> authStorageProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new NetModule_ProvidesTokenInterceptorsFactory(module, authStorageProvider, hostSelectionInterceptorProvider);
  }

  public static Interceptor[] providesTokenInterceptors(NetModule instance, AuthStorage authStorage,
      HostSelectionInterceptor hostSelectionInterceptor) {
    Interceptor[] interceptors = instance.providesTokenInterceptors(authStorage, hostSelectionInterceptor);
    // Only the array reference is checked; its elements are not.
    Preconditions.checkNotNullFromProvides(interceptors);
    return interceptors;
  }
}
