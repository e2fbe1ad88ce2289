/*
 * Builds FetchAvailabilitySettingsHandler instances for Dagger from a PractitionerService provider
 * and a KeyValueCache provider. The component gets the factory from create and calls get for each
 * handler it needs. get resolves both providers and delegates to newInstance, which passes them to
 * the handler's constructor in the same order.
 */
package md.medici.medici.data.useCases.practitioners;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.PractitionerService;

public final class FetchAvailabilitySettingsHandler_Factory implements Factory<FetchAvailabilitySettingsHandler> {
  private final Provider<PractitionerService> practitionersRepositoryProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public FetchAvailabilitySettingsHandler_Factory(
      Provider<PractitionerService> practitionersRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FetchAvailabilitySettingsHandler get() {
    // Both providers are asked again on each call, so whether handlers share one service or cache
    // depends on how those bindings are scoped.
    return newInstance(practitionersRepositoryProvider.get(), cacheProvider.get());
  }

  public static FetchAvailabilitySettingsHandler_Factory create(
      Provider<PractitionerService> practitionersRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    return new FetchAvailabilitySettingsHandler_Factory(practitionersRepositoryProvider, cacheProvider);
  }

  public static FetchAvailabilitySettingsHandler newInstance(
      PractitionerService practitionersRepository, KeyValueCache cache) {
    return new FetchAvailabilitySettingsHandler(practitionersRepository, cache);
  }
}
