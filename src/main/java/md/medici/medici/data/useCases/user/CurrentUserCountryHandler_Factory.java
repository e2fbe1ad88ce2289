/*
 * Builds CurrentUserCountryHandler around a CurrentPatientHandler taken from its provider on each
 * get(), then passed through newInstance to the constructor.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

public final class CurrentUserCountryHandler_Factory implements Factory<CurrentUserCountryHandler> {
  private final Provider<CurrentPatientHandler> patientHandlerProvider;

  public CurrentUserCountryHandler_Factory(
      Provider<CurrentPatientHandler> patientHandlerProvider) {
    this.patientHandlerProvider = patientHandlerProvider;
  }

  @Override
  public CurrentUserCountryHandler get() {
    // Re-resolves the provider on every call, so the result reflects what the binding supplies at
    // that moment.
    return newInstance(patientHandlerProvider.get());
  }

  public static CurrentUserCountryHandler_Factory create(
      Provider<CurrentPatientHandler> patientHandlerProvider) {
    return new CurrentUserCountryHandler_Factory(patientHandlerProvider);
  }

  /**
   * Construction without any provider involvement.
   */
  public static CurrentUserCountryHandler newInstance(CurrentPatientHandler patientHandler) {
    return new CurrentUserCountryHandler(patientHandler);
  }
}
