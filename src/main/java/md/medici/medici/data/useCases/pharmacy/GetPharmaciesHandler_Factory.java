/*
 * Supplies GetPharmaciesHandler instances to Dagger from a single PharmacySearchService, which the
 * stored provider resolves each time get() is called.
 */
package md.medici.medici.data.useCases.pharmacy;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PharmacySearchService;

public final class GetPharmaciesHandler_Factory implements Factory<GetPharmaciesHandler> {
  private final Provider<PharmacySearchService> pharmacyRepositoryProvider;

  public GetPharmaciesHandler_Factory(
      Provider<PharmacySearchService> pharmacyRepositoryProvider) {
    this.pharmacyRepositoryProvider = pharmacyRepositoryProvider;
  }

  @Override
  public GetPharmaciesHandler get() {
    return newInstance(pharmacyRepositoryProvider.get());
  }

  public static GetPharmaciesHandler_Factory create(
      Provider<PharmacySearchService> pharmacyRepositoryProvider) {
    return new GetPharmaciesHandler_Factory(pharmacyRepositoryProvider);
  }

  public static GetPharmaciesHandler newInstance(PharmacySearchService pharmacyRepository) {
    // Wraps the handler's one-argument constructor so a caller holding a service can build a
    // handler without going through a provider.
    return new GetPharmaciesHandler(pharmacyRepository);
  }
}
