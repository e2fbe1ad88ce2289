/*
 * Creates the PharmacySearchService binding from RepositoryModule for Dagger's object graph. The
 * instance method get() resolves Retrofit at call time. The static providePharmacyRepository lets
 * a caller that already holds a Retrofit skip the factory object. Both paths end in the same null
 * check.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PharmacySearchService;
import retrofit2.Retrofit;

public final class ApiModule_ProvidePharmacyRepositoryFactory implements Factory<PharmacySearchService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePharmacyRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePharmacyRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePharmacyRepositoryFactory(module, retrofitProvider);
  }

  public static PharmacySearchService providePharmacyRepository(
      RepositoryModule instance, Retrofit retrofit) {
    PharmacySearchService pharmacySearchService = instance.providePharmacyRepository(retrofit);
    // A null from the module fails here with an exception instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(pharmacySearchService);
    return pharmacySearchService;
  }

  @Override
  public PharmacySearchService get() {
    return providePharmacyRepository(module, retrofitProvider.get());
  }
}
