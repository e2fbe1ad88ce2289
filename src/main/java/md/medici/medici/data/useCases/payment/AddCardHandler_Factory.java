/*
 * Supplies AddCardHandler instances to Dagger. On each get it resolves a PaymentService provider
 * and a ProfileModel provider and passes the two results to newInstance, which invokes the
 * handler's constructor.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PaymentService;

public final class AddCardHandler_Factory implements Factory<AddCardHandler> {
  private final Provider<PaymentService> paymentRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public AddCardHandler_Factory(Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public AddCardHandler get() {
    // Creates a separate handler per call. Any sharing of the payment service or profile model
    // between handlers comes only from what the providers return.
    return newInstance(paymentRepositoryProvider.get(), profileModelProvider.get());
  }

  public static AddCardHandler_Factory create(
      Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new AddCardHandler_Factory(paymentRepositoryProvider, profileModelProvider);
  }

  public static AddCardHandler newInstance(PaymentService paymentRepository,
      ProfileModel profileModel) {
    return new AddCardHandler(paymentRepository, profileModel);
  }
}
