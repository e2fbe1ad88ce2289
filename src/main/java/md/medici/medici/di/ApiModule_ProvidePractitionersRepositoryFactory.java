/*
 * Provides PractitionerService to Dagger. get() pulls a Retrofit from its provider and routes it
 * through the static providePractitionersRepository, which calls the module's
 * providePractitionerRepository and null-checks the result. No instance is kept, so repeated get()
 * calls reach the module each time.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PractitionerService;
import retrofit2.Retrofit;

public final class ApiModule_ProvidePractitionersRepositoryFactory implements Factory<PractitionerService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePractitionersRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePractitionersRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePractitionersRepositoryFactory(module, retrofitProvider);
  }

  public static PractitionerService providePractitionersRepository(
      RepositoryModule instance, Retrofit retrofit) {
    PractitionerService practitionerService = instance.providePractitionerRepository(retrofit);
    // Throws if the module gave null, keeping a missing service from being injected silently.
    dagger.internal.Preconditions.checkNotNullFromProvides(practitionerService);
    return practitionerService;
  }

  @Override
  public PractitionerService get() {
    return providePractitionersRepository(module, retrofitProvider.get());
  }
}
