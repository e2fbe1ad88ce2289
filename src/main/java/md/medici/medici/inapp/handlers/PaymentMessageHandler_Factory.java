/*
 * Produces ResolvedPaymentInAppHandler objects from a ResolvedPaymentsHandler taken from the
 * stored provider each time get runs. Callers that already hold that handler can use newInstance
 * to run the constructor.
 */
package md.medici.medici.inapp.handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.payment.ResolvedPaymentsHandler;

public final class PaymentMessageHandler_Factory implements Factory<ResolvedPaymentInAppHandler> {
  private final Provider<ResolvedPaymentsHandler> resolvedPaymentsHandlerProvider;

  public PaymentMessageHandler_Factory(
      Provider<ResolvedPaymentsHandler> resolvedPaymentsHandlerProvider) {
    this.resolvedPaymentsHandlerProvider = resolvedPaymentsHandlerProvider;
  }

  public static PaymentMessageHandler_Factory create(
      Provider<ResolvedPaymentsHandler> resolvedPaymentsHandlerProvider) {
    return new PaymentMessageHandler_Factory(resolvedPaymentsHandlerProvider);
  }

  public static ResolvedPaymentInAppHandler newInstance(
      ResolvedPaymentsHandler resolvedPaymentsHandler) {
    return new ResolvedPaymentInAppHandler(resolvedPaymentsHandler);
  }

  @Override
  public ResolvedPaymentInAppHandler get() {
    // Makes one provider call and builds one new handler per get. Nothing is cached between calls.
    return newInstance(resolvedPaymentsHandlerProvider.get());
  }
}
