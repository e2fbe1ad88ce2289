/*
 * Builds FetchParamsHandler from a PatientService and a KeyValueCache. The
 * FetchHoldDurationHandler and SupportUserHandler factories also take a FetchParamsHandler and a
 * KeyValueCache, so whether the cache instance is shared between them rests on the KeyValueCache
 * binding, because this factory holds nothing.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.PatientService;

public final class FetchParamsHandler_Factory implements Factory<FetchParamsHandler> {
  private final Provider<PatientService> userRepositoryProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public FetchParamsHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FetchParamsHandler get() {
    // The repository is resolved before the cache, and both are resolved again on every call.
    return newInstance(userRepositoryProvider.get(), cacheProvider.get());
  }

  public static FetchParamsHandler_Factory create(
      Provider<PatientService> userRepositoryProvider, Provider<KeyValueCache> cacheProvider) {
    return new FetchParamsHandler_Factory(userRepositoryProvider, cacheProvider);
  }

  /**
   * Direct construction with already resolved dependencies.
   */
  public static FetchParamsHandler newInstance(PatientService userRepository, KeyValueCache cache) {
    return new FetchParamsHandler(userRepository, cache);
  }
}
