/*
 * Supplies the chat UnauthorizedHandler from a RefreshTokenHandler, a NoTokenHandler and an array
 * of RequestDecorator objects. On get() it resolves the three providers in that order and passes
 * them to NetModule.providesChatUnauthorizedHandler. The static method of the same name holds the
 * module call and the null check, so it can also be used without a Provider.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.RequestDecorator;
import md.medici.medici.data.interceptors.UnauthorizedHandler;
import md.medici.medici.data.useCases.token.NoTokenHandler;
import md.medici.medici.data.useCases.token.RefreshTokenHandler;

public final class NetModule_ProvidesChatUnauthorizedHandlerFactory implements Factory<UnauthorizedHandler> {
  private final NetModule module;

  private final Provider<RefreshTokenHandler> refreshTokenHandlerProvider;

  private final Provider<NoTokenHandler> noTokenHandlerProvider;

  /**
   * Only the provider is stored. The array itself is fetched when get() runs, not when the factory
   * is constructed.
   */
  private final Provider<RequestDecorator[]> decorateInterceptorsProvider;

  public NetModule_ProvidesChatUnauthorizedHandlerFactory(NetModule module,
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
    // Evaluation follows the argument list: refresh handler, then no-token handler, then
    // decorators. If an earlier provider throws, the later ones are never resolved.
    return providesChatUnauthorizedHandler(module, refreshTokenHandlerProvider.get(), noTokenHandlerProvider.get(), decorateInterceptorsProvider.get());
  }

  public static NetModule_ProvidesChatUnauthorizedHandlerFactory create(NetModule module,
      Provider<RefreshTokenHandler> refreshTokenHandlerProvider,
      Provider<NoTokenHandler> noTokenHandlerProvider,
      Provider<RequestDecorator[]> decorateInterceptorsProvider) {
    return new NetModule_ProvidesChatUnauthorizedHandlerFactory(module, refreshTokenHandlerProvider, noTokenHandlerProvider, decorateInterceptorsProvider);
  }

  public static UnauthorizedHandler providesChatUnauthorizedHandler(NetModule instance,
      RefreshTokenHandler refreshTokenHandler, NoTokenHandler noTokenHandler,
      RequestDecorator[] decorideInterceptors) {
    UnauthorizedHandler handler = instance.providesChatUnauthorizedHandler(refreshTokenHandler, noTokenHandler, decorideInterceptors);
    // If the module returns null, this throws a NullPointerException, so the null never reaches
    // the consumer.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
