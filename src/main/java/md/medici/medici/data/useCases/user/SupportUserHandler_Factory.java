/*
 * Supplies SupportUserHandler objects with the same inputs as FetchHoldDurationHandler: a
 * FetchParamsHandler and a KeyValueCache. get() resolves them in that order and forwards them to
 * newInstance, which calls the constructor. The factory stores only the providers.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;

public final class SupportUserHandler_Factory implements Factory<SupportUserHandler> {
  private final Provider<FetchParamsHandler> paramsHandlerProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public SupportUserHandler_Factory(Provider<FetchParamsHandler> paramsHandlerProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.paramsHandlerProvider = paramsHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SupportUserHandler get() {
    // Any failure while building the params handler or the cache surfaces here, and no
    // SupportUserHandler results.
    return newInstance(paramsHandlerProvider.get(), cacheProvider.get());
  }

  public static SupportUserHandler_Factory create(
      Provider<FetchParamsHandler> paramsHandlerProvider, Provider<KeyValueCache> cacheProvider) {
    return new SupportUserHandler_Factory(paramsHandlerProvider, cacheProvider);
  }

  /**
   * The argument order follows the constructor. Swapping parameters there needs the same change
   * here.
   */
  public static SupportUserHandler newInstance(FetchParamsHandler paramsHandler,
      KeyValueCache cache) {
    return new SupportUserHandler(paramsHandler, cache);
  }
}
