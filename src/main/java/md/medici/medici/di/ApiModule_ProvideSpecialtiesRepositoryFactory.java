/*
 * Supplies SpecialtyService through RepositoryModule.provideSpecialtiesRepository. get() reads
 * Retrofit from the provider each time it runs and forwards it through the static
 * provideSpecialtiesRepository. The factory and any direct static caller therefore share one code
 * path and one null check.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.SpecialtyService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideSpecialtiesRepositoryFactory implements Factory<SpecialtyService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSpecialtiesRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideSpecialtiesRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSpecialtiesRepositoryFactory(module, retrofitProvider);
  }

  public static SpecialtyService provideSpecialtiesRepository(
      RepositoryModule instance, Retrofit retrofit) {
    SpecialtyService specialtyService = instance.provideSpecialtiesRepository(retrofit);
    // A null result from the module stops here with an exception rather than reaching injected
    // fields.
    dagger.internal.Preconditions.checkNotNullFromProvides(specialtyService);
    return specialtyService;
  }

  @Override
  public SpecialtyService get() {
    return provideSpecialtiesRepository(module, retrofitProvider.get());
  }
}
