/*
 * Creates RegistrationDataCheckHandler objects for Dagger from two dependencies, a
 * RegistrationService and a KeyValueCache, each held behind its own Provider. get resolves both at
 * request time and passes them to newInstance, which calls the constructor with the service first
 * and the cache second.
 */
package md.medici.medici.data.useCases.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.RegistrationService;

public final class RegistrationDataCheckHandler_Factory implements Factory<RegistrationDataCheckHandler> {
  private final Provider<RegistrationService> registrationRepositoryProvider;

  /**
   * Kept as a Provider, like the service, so the cache is only obtained when a handler is built.
   */
  private final Provider<KeyValueCache> cacheProvider;

  public RegistrationDataCheckHandler_Factory(
      Provider<RegistrationService> registrationRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RegistrationDataCheckHandler get() {
    // Resolves the service before the cache; every call builds a new handler from whatever the two
    // Providers return.
    return newInstance(registrationRepositoryProvider.get(), cacheProvider.get());
  }

  public static RegistrationDataCheckHandler_Factory create(
      Provider<RegistrationService> registrationRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    return new RegistrationDataCheckHandler_Factory(registrationRepositoryProvider, cacheProvider);
  }

  public static RegistrationDataCheckHandler newInstance(
      RegistrationService registrationRepository, KeyValueCache cache) {
    // Argument order must match the handler's constructor: service, then cache.
    return new RegistrationDataCheckHandler(registrationRepository, cache);
  }
}
