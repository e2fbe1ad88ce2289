/*
 * Supplies RegistrationService to Dagger. Each get() call fetches a Retrofit from the stored
 * provider and passes it, with the module, to the static provideRegistrationRepository. That
 * method builds the service through RepositoryModule and checks it. Nothing is cached here, so any
 * reuse depends on the provider and the module.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.RegistrationService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRegistrationRepositoryFactory implements Factory<RegistrationService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRegistrationRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideRegistrationRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRegistrationRepositoryFactory(module, retrofitProvider);
  }

  public static RegistrationService provideRegistrationRepository(
      RepositoryModule instance, Retrofit retrofit) {
    RegistrationService registrationService = instance.provideRegistrationRepository(retrofit);
    // A null from the module raises an exception here instead of being handed to dependents.
    dagger.internal.Preconditions.checkNotNullFromProvides(registrationService);
    return registrationService;
  }

  @Override
  public RegistrationService get() {
    return provideRegistrationRepository(module, retrofitProvider.get());
  }
}
