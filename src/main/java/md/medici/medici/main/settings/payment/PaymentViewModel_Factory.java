/*
 * Supplies PaymentViewModel instances for Dagger from five dependencies: handlers for deleting a
 * payment, setting a favorite payment and repeating declined payments, a PaymentsHandler, and the
 * ProfileModel. Providers are captured once by the constructor or create, and get resolves all
 * five on each call. newInstance performs the single constructor call, so provider-driven and
 * direct construction build the view model the same way.
 */
package md.medici.medici.main.settings.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.payment.DeletePaymentHandler;
import md.medici.medici.data.useCases.payment.PaymentsHandler;
import md.medici.medici.data.useCases.payment.RepeatDeclinedPaymentsHandler;
import md.medici.medici.data.useCases.payment.SetFavoritePaymentHandler;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<DeletePaymentHandler> deletePaymentHandlerProvider;

  /**
   * Holds SetFavoritePaymentHandler under a shorter name; newInstance uses the same shortened name
   * for its parameter.
   */
  private final Provider<SetFavoritePaymentHandler> setFavoriteHandlerProvider;

  private final Provider<PaymentsHandler> paymentsHandlerProvider;

  /**
   * Typed RepeatDeclinedPaymentsHandler though named for retrying; it fills the fourth constructor
   * position.
   */
  private final Provider<RepeatDeclinedPaymentsHandler> retryPaymentHandlerProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public PaymentViewModel_Factory(Provider<DeletePaymentHandler> deletePaymentHandlerProvider,
      Provider<SetFavoritePaymentHandler> setFavoriteHandlerProvider,
      Provider<PaymentsHandler> paymentsHandlerProvider,
      Provider<RepeatDeclinedPaymentsHandler> retryPaymentHandlerProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.deletePaymentHandlerProvider = deletePaymentHandlerProvider;
    this.setFavoriteHandlerProvider = setFavoriteHandlerProvider;
    this.paymentsHandlerProvider = paymentsHandlerProvider;
    this.retryPaymentHandlerProvider = retryPaymentHandlerProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Resolution runs left to right through the five providers in newInstance's parameter order.
    // All five types differ, so a reordering mistake fails to compile rather than wiring in the
    // wrong handler.
    return newInstance(deletePaymentHandlerProvider.get(), setFavoriteHandlerProvider.get(), paymentsHandlerProvider.get(), retryPaymentHandlerProvider.get(), profileModelProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<DeletePaymentHandler> deletePaymentHandlerProvider,
      Provider<SetFavoritePaymentHandler> setFavoriteHandlerProvider,
      Provider<PaymentsHandler> paymentsHandlerProvider,
      Provider<RepeatDeclinedPaymentsHandler> retryPaymentHandlerProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new PaymentViewModel_Factory(deletePaymentHandlerProvider, setFavoriteHandlerProvider, paymentsHandlerProvider, retryPaymentHandlerProvider, profileModelProvider);
  }

  public static PaymentViewModel newInstance(DeletePaymentHandler deletePaymentHandler,
      SetFavoritePaymentHandler setFavoriteHandler, PaymentsHandler paymentsHandler,
      RepeatDeclinedPaymentsHandler retryPaymentHandler, ProfileModel profileModel) {
    return new PaymentViewModel(deletePaymentHandler, setFavoriteHandler, paymentsHandler, retryPaymentHandler, profileModel);
  }
}
