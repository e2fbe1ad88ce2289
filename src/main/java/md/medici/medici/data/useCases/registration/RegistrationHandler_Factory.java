/*
 * Creates RegistrationHandler objects by resolving a RegistrationService and an Analytics object
 * from their Providers at the moment get is called. The static create only wraps the two
 * Providers, and newInstance is the single place where the handler's constructor runs, so get and
 * direct callers build handlers the same way.
 */
package md.medici.medici.data.useCases.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.Analytics;
import md.medici.medici.data.repository.RegistrationService;

/**
 * Dagger factory for RegistrationHandler. It wires the registration service together with
 * Analytics.
 */
public final class RegistrationHandler_Factory implements Factory<RegistrationHandler> {
  /**
   * Resolved lazily, only when a handler is requested.
   */
  private final Provider<RegistrationService> registrationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public RegistrationHandler_Factory(Provider<RegistrationService> registrationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RegistrationHandler get() {
    // The service is resolved first, then Analytics, and a new handler is constructed on every
    // call.
    return newInstance(registrationRepositoryProvider.get(), analyticsProvider.get());
  }

  public static RegistrationHandler_Factory create(
      Provider<RegistrationService> registrationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new RegistrationHandler_Factory(registrationRepositoryProvider, analyticsProvider);
  }

  public static RegistrationHandler newInstance(RegistrationService registrationRepository,
      Analytics analytics) {
    // Takes already resolved dependencies in constructor order: service first, analytics second.
    return new RegistrationHandler(registrationRepository, analytics);
  }
}
