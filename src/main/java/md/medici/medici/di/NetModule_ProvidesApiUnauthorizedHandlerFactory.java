/*
 * Builds the UnauthorizedHandler for API requests from a RefreshTokenHandler, a NoTokenHandler and
 * the request decorator array, passing them to NetModule.providesApiUnauthorizedHandler. get()
 * resolves the three providers in that order on every call, and the static helper refuses a null
 * handler. UnauthorizedHandler is in turn an input type of the API and chat interceptor factories.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.RequestDecorator;
import md.medici.medici.data.interceptors.UnauthorizedHandler;
import md.medici.medici.data.useCases.token.NoTokenHandler;
import md.medici.medici.data.useCases.token.RefreshTokenHandler;

public final class NetModule_ProvidesApiUnauthorizedHandlerFactory implements Factory<UnauthorizedHandler> {
  private final NetModule module;

  private final Provider<RefreshTokenHandler> refreshTokenHandlerProvider;

  private final Provider<NoTokenHandler> noTokenHandlerProvider;

  /**
   * Handed to the handler alongside the two token handlers; the API interceptor factory takes a
   * decorator array through a separate provider, so the two may or may not share an instance
   * depending on binding.
   */
  private final Provider<RequestDecorator[]> decorateInterceptorsProvider;

  public NetModule_ProvidesApiUnauthorizedHandlerFactory(NetModule module,
      Provider<RefreshTokenHandler> refreshTokenHandlerProvider,
      Provider<NoTokenHandler> noTokenHandlerProvider,
      Provider<RequestDecorator[]> decorateInterceptorsProvider) {
    this.module = module;
    this.refreshTokenHandlerProvider = refreshTokenHandlerProvider;
    this.noTokenHandlerProvider = noTokenHandlerProvider;
    this.decorateInterceptorsProvider = decorateInterceptorsProvider;
  }

  @Override
  public UnauthorizedHandler get() {
    return providesApiUnauthorizedHandler(module, refreshTokenHandlerProvider.get(), noTokenHandlerProvider.get(), decorateInterceptorsProvider.get());
  }

  public static NetModule_ProvidesApiUnauthorizedHandlerFactory create(NetModule module,
      Provider<RefreshTokenHandler> refreshTokenHandlerProvider,
      Provider<NoTokenHandler> noTokenHandlerProvider,
      Provider<RequestDecorator[]> decorateInterceptorsProvider) {
    return new NetModule_ProvidesApiUnauthorizedHandlerFactory(module, refreshTokenHandlerProvider, noTokenHandlerProvider, decorateInterceptorsProvider);
  }

  /**
   * Static entry for callers holding all three inputs.
   */
  public static UnauthorizedHandler providesApiUnauthorizedHandler(NetModule instance,
      RefreshTokenHandler refreshTokenHandler, NoTokenHandler noTokenHandler,
      RequestDecorator[] requestDecorators) {
    UnauthorizedHandler handler = instance.providesApiUnauthorizedHandler(refreshTokenHandler, noTokenHandler, requestDecorators);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
