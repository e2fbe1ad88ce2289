/*
 * Creates DeletePaymentHandler objects for Dagger. It stores providers for a PaymentService and a
 * ProfileModel, and get resolves both and forwards them to newInstance, which constructs the
 * handler.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PaymentService;

public final class DeletePaymentHandler_Factory implements Factory<DeletePaymentHandler> {
  private final Provider<PaymentService> paymentRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public DeletePaymentHandler_Factory(Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public DeletePaymentHandler get() {
    // Handlers are not reused: each call resolves the payment provider, then the profile provider,
    // and builds a fresh handler.
    return newInstance(paymentRepositoryProvider.get(), profileModelProvider.get());
  }

  public static DeletePaymentHandler_Factory create(
      Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new DeletePaymentHandler_Factory(paymentRepositoryProvider, profileModelProvider);
  }

  /**
   * A direct construction path that takes dependencies already resolved instead of providers.
   */
  public static DeletePaymentHandler newInstance(PaymentService paymentRepository,
      ProfileModel profileModel) {
    return new DeletePaymentHandler(paymentRepository, profileModel);
  }
}
