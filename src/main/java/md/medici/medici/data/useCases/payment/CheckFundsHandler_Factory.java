/*
 * Supplies CheckFundsHandler objects to Dagger. Its only dependency is a CurrentPatientHandler,
 * another handler rather than a repository, which is taken from a provider on each get and passed
 * to newInstance.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

public final class CheckFundsHandler_Factory implements Factory<CheckFundsHandler> {
  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  public CheckFundsHandler_Factory(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
  }

  @Override
  public CheckFundsHandler get() {
    // Each call yields a new CheckFundsHandler that wraps the handler the provider returns at that
    // moment.
    return newInstance(currentPatientHandlerProvider.get());
  }

  public static CheckFundsHandler_Factory create(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    return new CheckFundsHandler_Factory(currentPatientHandlerProvider);
  }

  public static CheckFundsHandler newInstance(CurrentPatientHandler currentPatientHandler) {
    return new CheckFundsHandler(currentPatientHandler);
  }
}
