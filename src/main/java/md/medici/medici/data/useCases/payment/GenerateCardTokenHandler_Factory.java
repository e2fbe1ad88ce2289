/*
 * Creates GenerateCardTokenHandler objects for Dagger from four dependencies, each kept as a
 * provider: a FetchParamsHandler, a PaymentService, a StripeTokenService and an Android Context.
 * The get method resolves all four and passes them to newInstance, whose parameter order matches
 * the constructor's. The create method and the public constructor are two interchangeable ways to
 * build the factory.
 */
package md.medici.medici.data.useCases.payment;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PaymentService;
import md.medici.medici.data.repository.StripeTokenService;
import md.medici.medici.data.useCases.user.FetchParamsHandler;

public final class GenerateCardTokenHandler_Factory implements Factory<GenerateCardTokenHandler> {
  private final Provider<FetchParamsHandler> paramsHandlerProvider;

  private final Provider<PaymentService> paymentRepositoryProvider;

  private final Provider<StripeTokenService> stripeRepositoryProvider;

  /**
   * Supplies the Android Context. Like the other three dependencies, it is resolved on each get
   * call and not captured once when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public GenerateCardTokenHandler_Factory(Provider<FetchParamsHandler> paramsHandlerProvider,
      Provider<PaymentService> paymentRepositoryProvider,
      Provider<StripeTokenService> stripeRepositoryProvider, Provider<Context> contextProvider) {
    this.paramsHandlerProvider = paramsHandlerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.stripeRepositoryProvider = stripeRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GenerateCardTokenHandler get() {
    // Providers are resolved left to right in declared order: params handler, payment service,
    // Stripe service, then context. A fresh handler is built each time.
    return newInstance(paramsHandlerProvider.get(), paymentRepositoryProvider.get(), stripeRepositoryProvider.get(), contextProvider.get());
  }

  public static GenerateCardTokenHandler_Factory create(
      Provider<FetchParamsHandler> paramsHandlerProvider,
      Provider<PaymentService> paymentRepositoryProvider,
      Provider<StripeTokenService> stripeRepositoryProvider, Provider<Context> contextProvider) {
    return new GenerateCardTokenHandler_Factory(paramsHandlerProvider, paymentRepositoryProvider, stripeRepositoryProvider, contextProvider);
  }

  public static GenerateCardTokenHandler newInstance(FetchParamsHandler paramsHandler,
      PaymentService paymentRepository, StripeTokenService stripeRepository, Context context) {
    return new GenerateCardTokenHandler(paramsHandler, paymentRepository, stripeRepository, context);
  }
}
