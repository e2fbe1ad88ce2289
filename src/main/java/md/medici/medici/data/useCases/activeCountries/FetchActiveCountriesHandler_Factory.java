/*
 * Creates FetchActiveCountriesHandler instances for Dagger from a CountryService provider and a
 * KeyValueCache provider. Nothing is resolved when the factory is made. Each get() fetches one
 * value from each provider and forwards them to newInstance, returning a new handler every time.
 */
package md.medici.medici.data.useCases.activeCountries;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.CountryService;

public final class FetchActiveCountriesHandler_Factory implements Factory<FetchActiveCountriesHandler> {
  private final Provider<CountryService> activeCountriesRepositoryProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public FetchActiveCountriesHandler_Factory(
      Provider<CountryService> activeCountriesRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.activeCountriesRepositoryProvider = activeCountriesRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FetchActiveCountriesHandler get() {
    // CountryService is resolved before the cache, and both providers are queried again on each
    // call.
    return newInstance(activeCountriesRepositoryProvider.get(), cacheProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling either of them.
   */
  public static FetchActiveCountriesHandler_Factory create(
      Provider<CountryService> activeCountriesRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    return new FetchActiveCountriesHandler_Factory(activeCountriesRepositoryProvider, cacheProvider);
  }

  public static FetchActiveCountriesHandler newInstance(CountryService activeCountriesRepository,
      KeyValueCache cache) {
    return new FetchActiveCountriesHandler(activeCountriesRepository, cache);
  }
}
