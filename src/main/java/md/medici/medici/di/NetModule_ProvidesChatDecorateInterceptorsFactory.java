/*
 * Produces the RequestDecorator array for chat requests by giving an AuthStorage to
 * NetModule.providesChatDecorateInterceptors. It matches the API decorator factory in shape and
 * differs only in the module method it calls.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.RequestDecorator;
import md.medici.medici.data.storage.AuthStorage;

public final class NetModule_ProvidesChatDecorateInterceptorsFactory implements Factory<RequestDecorator[]> {
  private final NetModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public NetModule_ProvidesChatDecorateInterceptorsFactory(NetModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public RequestDecorator[] get() {
    // The storage is fetched on each call, and a null array from the module raises an exception
    // instead of being returned.
    return providesChatDecorateInterceptors(module, authStorageProvider.get());
  }

  public static NetModule_ProvidesChatDecorateInterceptorsFactory create(NetModule module,
      Provider<AuthStorage> authStorageProvider) {
    return new NetModule_ProvidesChatDecorateInterceptorsFactory(module, authStorageProvider);
  }

  /**
   * Static entry for callers that already hold an AuthStorage.
   */
  public static RequestDecorator[] providesChatDecorateInterceptors(NetModule instance,
      AuthStorage authStorage) {
    RequestDecorator[] decorators = instance.providesChatDecorateInterceptors(authStorage);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(decorators);
    return decorators;
  }
}
