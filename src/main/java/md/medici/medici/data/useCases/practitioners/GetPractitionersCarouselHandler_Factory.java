/*
 * Builds GetPractitionersCarouselHandler instances for Dagger from a KeyValueCache provider and a
 * PractitionerService provider. The cache comes first here, matching the handler's constructor.
 * get resolves both and passes them to newInstance in that order.
 */
package md.medici.medici.data.useCases.practitioners;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.PractitionerService;

public final class GetPractitionersCarouselHandler_Factory implements Factory<GetPractitionersCarouselHandler> {
  private final Provider<KeyValueCache> cacheProvider;

  private final Provider<PractitionerService> practitionersRepositoryProvider;

  public GetPractitionersCarouselHandler_Factory(Provider<KeyValueCache> cacheProvider,
      Provider<PractitionerService> practitionersRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
  }

  @Override
  public GetPractitionersCarouselHandler get() {
    // Each call queries both providers again and builds a new handler, so the handler holds
    // whatever cache instance the binding yields at that moment.
    return newInstance(cacheProvider.get(), practitionersRepositoryProvider.get());
  }

  public static GetPractitionersCarouselHandler_Factory create(
      Provider<KeyValueCache> cacheProvider,
      Provider<PractitionerService> practitionersRepositoryProvider) {
    return new GetPractitionersCarouselHandler_Factory(cacheProvider, practitionersRepositoryProvider);
  }

  public static GetPractitionersCarouselHandler newInstance(KeyValueCache cache,
      PractitionerService practitionersRepository) {
    return new GetPractitionersCarouselHandler(cache, practitionersRepository);
  }
}
