/*
 * Builds SetFavoritePaymentHandler objects for Dagger from a PaymentService and a ProfileModel
 * held as providers. The get method resolves both and passes them to newInstance, which runs the
 * constructor.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PaymentService;

public final class SetFavoritePaymentHandler_Factory implements Factory<SetFavoritePaymentHandler> {
  private final Provider<PaymentService> paymentRepositoryProvider;

  /**
   * Stored without a null check, so a null provider only shows up as an exception when get calls
   * it.
   */
  private final Provider<ProfileModel> profileModelProvider;

  public SetFavoritePaymentHandler_Factory(Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public SetFavoritePaymentHandler get() {
    // Builds a new handler per call, asking the payment provider first and the profile provider
    // second.
    return newInstance(paymentRepositoryProvider.get(), profileModelProvider.get());
  }

  public static SetFavoritePaymentHandler_Factory create(
      Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new SetFavoritePaymentHandler_Factory(paymentRepositoryProvider, profileModelProvider);
  }

  public static SetFavoritePaymentHandler newInstance(PaymentService paymentRepository,
      ProfileModel profileModel) {
    return new SetFavoritePaymentHandler(paymentRepository, profileModel);
  }
}
