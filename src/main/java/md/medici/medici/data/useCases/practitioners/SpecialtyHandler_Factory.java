/*
 * Builds SpecialtyHandler instances for Dagger from a SpecialtyService provider and a
 * KeyValueCache provider. The component gets the factory through create and calls get whenever it
 * needs a handler. get resolves both providers and passes them to newInstance in constructor
 * order.
 */
package md.medici.medici.data.useCases.practitioners;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.SpecialtyService;

public final class SpecialtyHandler_Factory implements Factory<SpecialtyHandler> {
  private final Provider<SpecialtyService> specialtiesRepositoryProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public SpecialtyHandler_Factory(Provider<SpecialtyService> specialtiesRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.specialtiesRepositoryProvider = specialtiesRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SpecialtyHandler get() {
    // A new handler is built on each call from whatever the two bindings yield at that moment.
    return newInstance(specialtiesRepositoryProvider.get(), cacheProvider.get());
  }

  public static SpecialtyHandler_Factory create(
      Provider<SpecialtyService> specialtiesRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    return new SpecialtyHandler_Factory(specialtiesRepositoryProvider, cacheProvider);
  }

  public static SpecialtyHandler newInstance(SpecialtyService specialtiesRepository,
      KeyValueCache cache) {
    return new SpecialtyHandler(specialtiesRepository, cache);
  }
}
