/*
 * Builds InsuranceProvidersHandler objects for Dagger from two providers, one for InsuranceService
 * and one for KeyValueCache. Calling get draws a value from each and forwards them, service first
 * and cache second, to newInstance, which invokes the handler constructor.
 */
package md.medici.medici.data.useCases.insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.InsuranceService;

public final class InsuranceProvidersHandler_Factory implements Factory<InsuranceProvidersHandler> {
  private final Provider<InsuranceService> insuranceRepositoryProvider;

  /**
   * Supplies the KeyValueCache passed as the handler's second constructor argument.
   */
  private final Provider<KeyValueCache> cacheProvider;

  public InsuranceProvidersHandler_Factory(
      Provider<InsuranceService> insuranceRepositoryProvider, Provider<KeyValueCache> cacheProvider) {
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public InsuranceProvidersHandler get() {
    // Both providers are consulted on every call, and each call returns a new handler object.
    return newInstance(insuranceRepositoryProvider.get(), cacheProvider.get());
  }

  public static InsuranceProvidersHandler_Factory create(
      Provider<InsuranceService> insuranceRepositoryProvider, Provider<KeyValueCache> cacheProvider) {
    return new InsuranceProvidersHandler_Factory(insuranceRepositoryProvider, cacheProvider);
  }

  public static InsuranceProvidersHandler newInstance(InsuranceService insuranceRepository,
      KeyValueCache cache) {
    return new InsuranceProvidersHandler(insuranceRepository, cache);
  }
}
