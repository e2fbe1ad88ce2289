/*
 * Creates CheckAutoTranslateHandler objects whose only dependency is a CurrentPatientHandler. That
 * handler is pulled from the stored provider each time get() runs and passed straight to the
 * constructor through newInstance.
 */
package md.medici.medici.data.useCases.translate;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

public final class CheckAutoTranslateHandler_Factory implements Factory<CheckAutoTranslateHandler> {
  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  public CheckAutoTranslateHandler_Factory(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
  }

  @Override
  public CheckAutoTranslateHandler get() {
    // Nothing is held between calls, so every handler gets whatever the provider returns at that
    // moment.
    return newInstance(currentPatientHandlerProvider.get());
  }

  public static CheckAutoTranslateHandler_Factory create(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider) {
    return new CheckAutoTranslateHandler_Factory(currentPatientHandlerProvider);
  }

  /**
   * Lets callers that already have a CurrentPatientHandler build the handler without a Provider.
   */
  public static CheckAutoTranslateHandler newInstance(
      CurrentPatientHandler currentPatientHandler) {
    return new CheckAutoTranslateHandler(currentPatientHandler);
  }
}
