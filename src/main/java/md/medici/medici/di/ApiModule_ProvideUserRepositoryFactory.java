/*
 * Builds PatientService for injection: get() takes a Retrofit from the provider and hands it, with
 * the module, to the static provideUserRepository. That method calls
 * RepositoryModule.provideUserRepository and checks the result. Nothing is stored besides the
 * module and the provider.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideUserRepositoryFactory implements Factory<PatientService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideUserRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserRepositoryFactory(module, retrofitProvider);
  }

  public static PatientService provideUserRepository(
      RepositoryModule instance, Retrofit retrofit) {
    PatientService patientService = instance.provideUserRepository(retrofit);
    // Throws if the module returned null, so PatientService is never injected as null.
    dagger.internal.Preconditions.checkNotNullFromProvides(patientService);
    return patientService;
  }

  @Override
  public PatientService get() {
    return provideUserRepository(module, retrofitProvider.get());
  }
}
