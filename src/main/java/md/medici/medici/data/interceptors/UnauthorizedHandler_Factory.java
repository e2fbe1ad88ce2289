/*
 * Builds UnauthorizedHandler objects from a RefreshTokenHandler, a NoTokenHandler and an array of
 * RequestDecorator values, each supplied through a provider. create and the constructor only store
 * the three providers. Nothing is resolved until get(), which pulls one value from each provider
 * and passes them to newInstance.
 */
package md.medici.medici.data.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.token.NoTokenHandler;
import md.medici.medici.data.useCases.token.RefreshTokenHandler;

public final class UnauthorizedHandler_Factory implements Factory<UnauthorizedHandler> {
  private final Provider<RefreshTokenHandler> refreshTokenHandlerProvider;

  private final Provider<NoTokenHandler> noTokenHandlerProvider;

  /**
   * Supplies the whole RequestDecorator array in one call. An empty array reaches the handler as
   * it is, since nothing here checks its length.
   */
  private final Provider<RequestDecorator[]> decorateInterceptorsProvider;

  public UnauthorizedHandler_Factory(Provider<RefreshTokenHandler> refreshTokenHandlerProvider,
      Provider<NoTokenHandler> noTokenHandlerProvider,
      Provider<RequestDecorator[]> decorateInterceptorsProvider) {
    this.refreshTokenHandlerProvider = refreshTokenHandlerProvider;
    this.noTokenHandlerProvider = noTokenHandlerProvider;
    this.decorateInterceptorsProvider = decorateInterceptorsProvider;
  }

  @Override
  public UnauthorizedHandler get() {
    return newInstance(refreshTokenHandlerProvider.get(), noTokenHandlerProvider.get(), decorateInterceptorsProvider.get());
  }

  public static UnauthorizedHandler_Factory create(
      Provider<RefreshTokenHandler> refreshTokenHandlerProvider,
      Provider<NoTokenHandler> noTokenHandlerProvider,
      Provider<RequestDecorator[]> decorateInterceptorsProvider) {
    return new UnauthorizedHandler_Factory(refreshTokenHandlerProvider, noTokenHandlerProvider, decorateInterceptorsProvider);
  }

  public static UnauthorizedHandler newInstance(RefreshTokenHandler refreshTokenHandler,
      NoTokenHandler noTokenHandler, RequestDecorator[] decorateInterceptors) {
    // The array reference is passed straight through to the handler constructor, with no copy made
    // in this method.
    return new UnauthorizedHandler(refreshTokenHandler, noTokenHandler, decorateInterceptors);
  }
}
