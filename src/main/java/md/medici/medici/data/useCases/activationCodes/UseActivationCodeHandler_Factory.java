/*
 * Produces UseActivationCodeHandler instances for Dagger, wiring an ActivationCodeService together
 * with a CurrentPatientHandler. Both providers are stored by the constructor or create() and
 * resolved only in get(), which passes the two values to newInstance for a new handler on each
 * call.
 */
package md.medici.medici.data.useCases.activationCodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ActivationCodeService;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

public final class UseActivationCodeHandler_Factory implements Factory<UseActivationCodeHandler> {
  private final Provider<ActivationCodeService> activationCodesRepositoryProvider;

  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  public UseActivationCodeHandler_Factory(
      Provider<ActivationCodeService> activationCodesRepositoryProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    this.activationCodesRepositoryProvider = activationCodesRepositoryProvider;
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
  }

  @Override
  public UseActivationCodeHandler get() {
    // Java evaluates arguments left to right, so the repository provider is read before the
    // current-patient provider, and a fresh pair is requested on every call.
    return newInstance(activationCodesRepositoryProvider.get(), currentPatientHandlerProvider.get());
  }

  public static UseActivationCodeHandler_Factory create(
      Provider<ActivationCodeService> activationCodesRepositoryProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    return new UseActivationCodeHandler_Factory(activationCodesRepositoryProvider, currentPatientHandlerProvider);
  }

  /**
   * Takes the two dependencies already resolved, in the same order that the
   * UseActivationCodeHandler constructor expects them.
   */
  public static UseActivationCodeHandler newInstance(
      ActivationCodeService activationCodesRepository,
      CurrentPatientHandler currentPatientHandler) {
    return new UseActivationCodeHandler(activationCodesRepository, currentPatientHandler);
  }
}
