/*
 * Builds FetchPractitionerHandler instances for Dagger from three providers: PractitionerService,
 * AvailabilityModel and KeyValueCache. create fixes those providers in a new factory. get resolves
 * all three in field order and passes them to newInstance, which maps them one to one onto the
 * handler's constructor.
 */
package md.medici.medici.data.useCases.practitioners;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.models.AvailabilityModel;
import md.medici.medici.data.repository.PractitionerService;

public final class FetchPractitionerHandler_Factory implements Factory<FetchPractitionerHandler> {
  private final Provider<PractitionerService> practitionersRepositoryProvider;

  /**
   * The AvailabilityModel is resolved only when get runs, so each handler receives whatever
   * instance its binding yields at that time.
   */
  private final Provider<AvailabilityModel> availabilityModelProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public FetchPractitionerHandler_Factory(
      Provider<PractitionerService> practitionersRepositoryProvider,
      Provider<AvailabilityModel> availabilityModelProvider, Provider<KeyValueCache> cacheProvider) {
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
    this.availabilityModelProvider = availabilityModelProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FetchPractitionerHandler get() {
    // Every call builds a new handler, and this factory does not cache the handler itself.
    return newInstance(practitionersRepositoryProvider.get(), availabilityModelProvider.get(), cacheProvider.get());
  }

  public static FetchPractitionerHandler_Factory create(
      Provider<PractitionerService> practitionersRepositoryProvider,
      Provider<AvailabilityModel> availabilityModelProvider,
      Provider<KeyValueCache> cacheProvider) {
    return new FetchPractitionerHandler_Factory(practitionersRepositoryProvider, availabilityModelProvider, cacheProvider);
  }

  public static FetchPractitionerHandler newInstance(
      PractitionerService practitionersRepository, AvailabilityModel availabilityModel,
      KeyValueCache cache) {
    return new FetchPractitionerHandler(practitionersRepository, availabilityModel, cache);
  }
}
