/*
 * Creates CurrentEmailAddressHandler objects that depend only on a CurrentPatientHandler. get()
 * fetches that dependency from the provider and hands it to newInstance, which calls the
 * constructor.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

public final class CurrentEmailAddressHandler_Factory implements Factory<CurrentEmailAddressHandler> {
  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  public CurrentEmailAddressHandler_Factory(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
  }

  @Override
  public CurrentEmailAddressHandler get() {
    // The provider is consulted on every call, so no patient handler is remembered by this
    // factory.
    return newInstance(currentPatientHandlerProvider.get());
  }

  public static CurrentEmailAddressHandler_Factory create(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    return new CurrentEmailAddressHandler_Factory(currentPatientHandlerProvider);
  }

  /**
   * Alternative entry point for callers that already hold the dependency.
   */
  public static CurrentEmailAddressHandler newInstance(
      CurrentPatientHandler currentPatientHandler) {
    return new CurrentEmailAddressHandler(currentPatientHandler);
  }
}
