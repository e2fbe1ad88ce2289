/*
 * Supplies PatientService2 through RepositoryModule.providePatientRepository. get() takes a
 * Retrofit from retrofitProvider and passes it through the static providePatientRepository, which
 * rejects a null result with NullPointerException. Each get() call does the lookup and the module
 * call again and keeps no instance.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService2;
import retrofit2.Retrofit;

public final class ApiModule_ProvidePatientRepositoryFactory implements Factory<PatientService2> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePatientRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PatientService2 get() {
    return providePatientRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePatientRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePatientRepositoryFactory(module, retrofitProvider);
  }

  /**
   * Usable on its own when a module and a Retrofit are already available.
   */
  public static PatientService2 providePatientRepository(RepositoryModule instance,
      Retrofit retrofit) {
    PatientService2 repository = instance.providePatientRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
