/*
 * Builds GenerateBankAccountTokenHandler objects for Dagger from a FetchParamsHandler and a
 * StripeTokenService, both held as providers. The get method resolves the params handler first and
 * the Stripe token service second, then passes them to newInstance, which runs the constructor.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.StripeTokenService;
import md.medici.medici.data.useCases.user.FetchParamsHandler;

public final class GenerateBankAccountTokenHandler_Factory implements Factory<GenerateBankAccountTokenHandler> {
  private final Provider<FetchParamsHandler> paramsHandlerProvider;

  private final Provider<StripeTokenService> stripeRepositoryProvider;

  public GenerateBankAccountTokenHandler_Factory(Provider<FetchParamsHandler> paramsHandlerProvider,
      Provider<StripeTokenService> stripeRepositoryProvider) {
    this.paramsHandlerProvider = paramsHandlerProvider;
    this.stripeRepositoryProvider = stripeRepositoryProvider;
  }

  @Override
  public GenerateBankAccountTokenHandler get() {
    // Returns a new handler per call. Nothing is cached, so each handler gets whatever instances
    // the providers return at that moment.
    return newInstance(paramsHandlerProvider.get(), stripeRepositoryProvider.get());
  }

  public static GenerateBankAccountTokenHandler_Factory create(
      Provider<FetchParamsHandler> paramsHandlerProvider,
      Provider<StripeTokenService> stripeRepositoryProvider) {
    return new GenerateBankAccountTokenHandler_Factory(paramsHandlerProvider, stripeRepositoryProvider);
  }

  /**
   * Lets code build the handler from dependencies it already holds, without going through
   * providers.
   */
  public static GenerateBankAccountTokenHandler newInstance(FetchParamsHandler paramsHandler,
      StripeTokenService stripeRepository) {
    return new GenerateBankAccountTokenHandler(paramsHandler, stripeRepository);
  }
}
