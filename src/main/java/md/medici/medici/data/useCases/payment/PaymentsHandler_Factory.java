/*
 * Supplies PaymentsHandler objects to Dagger from a PaymentService and a ProfileModel. The factory
 * keeps providers for both, resolves them on every get and forwards the values to newInstance,
 * which calls the constructor.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PaymentService;

public final class PaymentsHandler_Factory implements Factory<PaymentsHandler> {
  private final Provider<PaymentService> paymentRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public PaymentsHandler_Factory(Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public PaymentsHandler get() {
    // Each call builds a separate handler, resolving the payment provider before the profile
    // provider.
    return newInstance(paymentRepositoryProvider.get(), profileModelProvider.get());
  }

  public static PaymentsHandler_Factory create(
      Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new PaymentsHandler_Factory(paymentRepositoryProvider, profileModelProvider);
  }

  /**
   * A static route for code that already holds both dependencies.
   */
  public static PaymentsHandler newInstance(PaymentService paymentRepository,
      ProfileModel profileModel) {
    return new PaymentsHandler(paymentRepository, profileModel);
  }
}
