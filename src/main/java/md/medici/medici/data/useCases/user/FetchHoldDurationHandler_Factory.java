/*
 * Supplies FetchHoldDurationHandler objects built from a FetchParamsHandler, the type
 * FetchParamsHandler_Factory produces, and a KeyValueCache. get() resolves both providers in that
 * order and passes them to the constructor through newInstance, so the params handler is fully
 * built before the cache is requested.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;

public final class FetchHoldDurationHandler_Factory implements Factory<FetchHoldDurationHandler> {
  private final Provider<FetchParamsHandler> fetchParamsHandlerProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public FetchHoldDurationHandler_Factory(Provider<FetchParamsHandler> fetchParamsHandlerProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.fetchParamsHandlerProvider = fetchParamsHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FetchHoldDurationHandler get() {
    // A params handler obtained here may itself resolve further dependencies, so failures from
    // those also surface at this call.
    return newInstance(fetchParamsHandlerProvider.get(), cacheProvider.get());
  }

  public static FetchHoldDurationHandler_Factory create(
      Provider<FetchParamsHandler> fetchParamsHandlerProvider, Provider<KeyValueCache> cacheProvider) {
    return new FetchHoldDurationHandler_Factory(fetchParamsHandlerProvider, cacheProvider);
  }

  /**
   * Both arguments are positional and must match the constructor order.
   */
  public static FetchHoldDurationHandler newInstance(FetchParamsHandler fetchParamsHandler,
      KeyValueCache cache) {
    return new FetchHoldDurationHandler(fetchParamsHandler, cache);
  }
}
