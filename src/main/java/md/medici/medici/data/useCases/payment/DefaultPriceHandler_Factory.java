/*
 * Builds DefaultPriceHandler objects for Dagger from a single PaymentService provider, resolving
 * it on each get and handing the value to newInstance.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PaymentService;

public final class DefaultPriceHandler_Factory implements Factory<DefaultPriceHandler> {
  private final Provider<PaymentService> paymentRepositoryProvider;

  public DefaultPriceHandler_Factory(Provider<PaymentService> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public DefaultPriceHandler get() {
    // Returns a different handler on every call. The factory holds nothing but the provider.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static DefaultPriceHandler_Factory create(
      Provider<PaymentService> paymentRepositoryProvider) {
    return new DefaultPriceHandler_Factory(paymentRepositoryProvider);
  }

  /**
   * Can be used directly when a PaymentService is already in hand.
   */
  public static DefaultPriceHandler newInstance(PaymentService paymentRepository) {
    return new DefaultPriceHandler(paymentRepository);
  }
}
