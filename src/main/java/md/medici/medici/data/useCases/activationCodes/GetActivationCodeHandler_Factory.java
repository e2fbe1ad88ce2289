/*
 * Builds GetActivationCodeHandler objects for Dagger from two providers, one for
 * ActivationCodeService and one for KeyValueCache. create() and the constructor only store the
 * providers and resolve nothing. Each get() pulls one value from each provider and passes them to
 * newInstance, so every call returns a new handler.
 */
package md.medici.medici.data.useCases.activationCodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.ActivationCodeService;

public final class GetActivationCodeHandler_Factory implements Factory<GetActivationCodeHandler> {
  private final Provider<ActivationCodeService> activationCodesRepositoryProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public GetActivationCodeHandler_Factory(
      Provider<ActivationCodeService> activationCodesRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.activationCodesRepositoryProvider = activationCodesRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetActivationCodeHandler get() {
    // Providers are resolved left to right on every call, the service before the cache.
    return newInstance(activationCodesRepositoryProvider.get(), cacheProvider.get());
  }

  public static GetActivationCodeHandler_Factory create(
      Provider<ActivationCodeService> activationCodesRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    return new GetActivationCodeHandler_Factory(activationCodesRepositoryProvider, cacheProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it bypasses the stored providers.
   */
  public static GetActivationCodeHandler newInstance(
      ActivationCodeService activationCodesRepository, KeyValueCache cache) {
    return new GetActivationCodeHandler(activationCodesRepository, cache);
  }
}
