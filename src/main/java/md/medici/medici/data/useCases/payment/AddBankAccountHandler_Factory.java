/*
 * Builds AddBankAccountHandler objects for Dagger from a PaymentService and a ProfileModel. The
 * factory keeps a provider for each, and every get resolves them and calls newInstance to run the
 * handler's constructor.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PaymentService;

public final class AddBankAccountHandler_Factory implements Factory<AddBankAccountHandler> {
  private final Provider<PaymentService> paymentRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public AddBankAccountHandler_Factory(Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public AddBankAccountHandler get() {
    // Returns a new handler per call because nothing is kept here, and the payment provider is
    // resolved before the profile provider.
    return newInstance(paymentRepositoryProvider.get(), profileModelProvider.get());
  }

  public static AddBankAccountHandler_Factory create(
      Provider<PaymentService> paymentRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new AddBankAccountHandler_Factory(paymentRepositoryProvider, profileModelProvider);
  }

  /**
   * A static entry point that skips the providers when both values are already at hand.
   */
  public static AddBankAccountHandler newInstance(PaymentService paymentRepository,
      ProfileModel profileModel) {
    return new AddBankAccountHandler(paymentRepository, profileModel);
  }
}
