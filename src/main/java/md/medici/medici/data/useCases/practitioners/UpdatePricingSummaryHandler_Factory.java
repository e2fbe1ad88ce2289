/*
 * Builds UpdatePricingSummaryHandler instances for Dagger from a PractitionerService provider and
 * a KeyValueCache provider held as runtimeCacheProvider. create stores both in a new factory, and
 * get resolves them and delegates to newInstance, which forwards them to the handler's constructor
 * in the same order. newInstance also lets code that holds both objects build a handler without
 * providers.
 */
package md.medici.medici.data.useCases.practitioners;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.PractitionerService;

public final class UpdatePricingSummaryHandler_Factory implements Factory<UpdatePricingSummaryHandler> {
  private final Provider<PractitionerService> practitionersRepositoryProvider;

  private final Provider<KeyValueCache> runtimeCacheProvider;

  public UpdatePricingSummaryHandler_Factory(
      Provider<PractitionerService> practitionersRepositoryProvider,
      Provider<KeyValueCache> runtimeCacheProvider) {
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
    this.runtimeCacheProvider = runtimeCacheProvider;
  }

  @Override
  public UpdatePricingSummaryHandler get() {
    // Both providers are queried on every call, repository first, and each call yields a new
    // handler.
    return newInstance(practitionersRepositoryProvider.get(), runtimeCacheProvider.get());
  }

  public static UpdatePricingSummaryHandler_Factory create(
      Provider<PractitionerService> practitionersRepositoryProvider,
      Provider<KeyValueCache> runtimeCacheProvider) {
    return new UpdatePricingSummaryHandler_Factory(practitionersRepositoryProvider, runtimeCacheProvider);
  }

  public static UpdatePricingSummaryHandler newInstance(
      PractitionerService practitionersRepository, KeyValueCache runtimeCache) {
    return new UpdatePricingSummaryHandler(practitionersRepository, runtimeCache);
  }
}
