/*
 * Creates LoadProfileHandler objects whose only input is a CurrentPatientHandler, obtained from
 * the provider each time get() runs.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

public final class LoadProfileHandler_Factory implements Factory<LoadProfileHandler> {
  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  public LoadProfileHandler_Factory(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
  }

  @Override
  public LoadProfileHandler get() {
    // Because the provider is read per call, two handlers share a patient handler only if the
    // provider returns the same object.
    return newInstance(currentPatientHandlerProvider.get());
  }

  public static LoadProfileHandler_Factory create(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    return new LoadProfileHandler_Factory(currentPatientHandlerProvider);
  }

  /**
   * Skips providers and builds the handler from a given dependency.
   */
  public static LoadProfileHandler newInstance(CurrentPatientHandler currentPatientHandler) {
    return new LoadProfileHandler(currentPatientHandler);
  }
}
