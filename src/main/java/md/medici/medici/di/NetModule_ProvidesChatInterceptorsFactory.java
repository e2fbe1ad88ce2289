/*
 * Assembles the interceptor array for chat traffic from request decorators and an
 * UnauthorizedHandler via NetModule.providesChatInterceptors. Compared with the API interceptor
 * factory, it omits the custom headers and host selection interceptors. get() resolves both inputs
 * per call, decorators first, and the static helper rejects a null array.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.RequestDecorator;
import md.medici.medici.data.interceptors.UnauthorizedHandler;

import okhttp3.Interceptor;

public final class NetModule_ProvidesChatInterceptorsFactory implements Factory<Interceptor[]> {
  private final NetModule module;

  /**
   * Shares its type with the API decorator provider, so whether chat or API decorators arrive is
   * set by the provider passed to create.
   */
  private final Provider<RequestDecorator[]> decorateInterceptorsProvider;

  private final Provider<UnauthorizedHandler> unauthorizedHandlerProvider;

  public NetModule_ProvidesChatInterceptorsFactory(NetModule module,
      Provider<RequestDecorator[]> decorateInterceptorsProvider,
      Provider<UnauthorizedHandler> unauthorizedHandlerProvider) {
    this.module = module;
    this.decorateInterceptorsProvider = decorateInterceptorsProvider;
    this.unauthorizedHandlerProvider = unauthorizedHandlerProvider;
  }

  @Override
  public Interceptor[] get() {
    return providesChatInterceptors(module, decorateInterceptorsProvider.get(), unauthorizedHandlerProvider.get());
  }

  public static NetModule_ProvidesChatInterceptorsFactory create(NetModule module,
      Provider<RequestDecorator[]> decorateInterceptorsProvider,
      Provider<UnauthorizedHandler> unauthorizedHandlerProvider) {
    return new NetModule_ProvidesChatInterceptorsFactory(module, decorateInterceptorsProvider, unauthorizedHandlerProvider);
  }

  /**
   * Static entry for callers holding both inputs; the returned array is whatever the module built,
   * unchanged.
   */
  public static Interceptor[] providesChatInterceptors(NetModule instance,
      RequestDecorator[] decorateInterceptors, UnauthorizedHandler unauthorizedHandler) {
    Interceptor[] interceptors = instance.providesChatInterceptors(decorateInterceptors, unauthorizedHandler);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(interceptors);
    return interceptors;
  }
}
