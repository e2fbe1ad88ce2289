/*
 * Creates BalanceHandler objects for Dagger from a PaymentService and a KeyValueCache. Each get
 * resolves both providers and passes the results to newInstance, which calls the constructor.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PaymentService;
import md.medici.medici.data.cache.KeyValueCache;

public final class BalanceHandler_Factory implements Factory<BalanceHandler> {
  private final Provider<PaymentService> paymentRepositoryProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public BalanceHandler_Factory(Provider<PaymentService> paymentRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BalanceHandler get() {
    // Builds a new handler per call, asking the payment provider first and the cache provider
    // second.
    return newInstance(paymentRepositoryProvider.get(), cacheProvider.get());
  }

  public static BalanceHandler_Factory create(
      Provider<PaymentService> paymentRepositoryProvider, Provider<KeyValueCache> cacheProvider) {
    return new BalanceHandler_Factory(paymentRepositoryProvider, cacheProvider);
  }

  /**
   * Callers that already hold a payment service and a cache can use this directly and bypass the
   * providers.
   */
  public static BalanceHandler newInstance(PaymentService paymentRepository, KeyValueCache cache) {
    return new BalanceHandler(paymentRepository, cache);
  }
}
