/*
 * Exposes InsuranceService to injection. get() asks retrofitProvider for a Retrofit and forwards
 * it to the static provideInsuranceRepository, which returns whatever
 * RepositoryModule.provideInsuranceRepository builds after confirming it is not null. The static
 * method can be called directly when no provider is involved.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.InsuranceService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideInsuranceRepositoryFactory implements Factory<InsuranceService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideInsuranceRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InsuranceService get() {
    return provideInsuranceRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideInsuranceRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideInsuranceRepositoryFactory(module, retrofitProvider);
  }

  public static InsuranceService provideInsuranceRepository(RepositoryModule instance,
      Retrofit retrofit) {
    InsuranceService repository = instance.provideInsuranceRepository(retrofit);
    // A null service from the module surfaces here as NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
