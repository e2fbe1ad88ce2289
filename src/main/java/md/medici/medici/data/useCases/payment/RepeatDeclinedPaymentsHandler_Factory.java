/*
 * Builds RepeatDeclinedPaymentsHandler objects for Dagger. On each get the stored providers for
 * PaymentService and ProfileModel are resolved, and the two values go to newInstance, which
 * constructs the handler.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PaymentService;

public final class RepeatDeclinedPaymentsHandler_Factory implements Factory<RepeatDeclinedPaymentsHandler> {
  private final Provider<PaymentService> paymentRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public RepeatDeclinedPaymentsHandler_Factory(Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public RepeatDeclinedPaymentsHandler get() {
    // Returns a fresh handler per call. The factory caches nothing, so any sharing of the service
    // or profile between handlers depends on the providers.
    return newInstance(paymentRepositoryProvider.get(), profileModelProvider.get());
  }

  public static RepeatDeclinedPaymentsHandler_Factory create(
      Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new RepeatDeclinedPaymentsHandler_Factory(paymentRepositoryProvider, profileModelProvider);
  }

  /**
   * Can also be called directly with dependencies already resolved, bypassing the providers.
   */
  public static RepeatDeclinedPaymentsHandler newInstance(PaymentService paymentRepository,
      ProfileModel profileModel) {
    return new RepeatDeclinedPaymentsHandler(paymentRepository, profileModel);
  }
}
