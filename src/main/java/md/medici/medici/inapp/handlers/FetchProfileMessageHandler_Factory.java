/*
 * Creates FetchProfileMessageHandler objects from a CurrentPatientHandler and an
 * InAppMessageManager. The two providers are stored at construction and read only in get, which
 * forwards their values to newInstance. That method runs the constructor and can be called
 * directly when both values are already at hand.
 */
package md.medici.medici.inapp.handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.patients.CurrentPatientHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class FetchProfileMessageHandler_Factory implements Factory<FetchProfileMessageHandler> {
  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  public FetchProfileMessageHandler_Factory(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider) {
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
  }

  public static FetchProfileMessageHandler_Factory create(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider) {
    return new FetchProfileMessageHandler_Factory(currentPatientHandlerProvider, inAppMessageManagerProvider);
  }

  public static FetchProfileMessageHandler newInstance(CurrentPatientHandler currentPatientHandler,
      InAppMessageManager inAppMessageManager) {
    return new FetchProfileMessageHandler(currentPatientHandler, inAppMessageManager);
  }

  @Override
  public FetchProfileMessageHandler get() {
    // Each call constructs a new handler. The patient handler provider is asked before the message
    // manager provider.
    return newInstance(currentPatientHandlerProvider.get(), inAppMessageManagerProvider.get());
  }
}
