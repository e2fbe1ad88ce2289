/*
 * Lets Dagger obtain a PlaceholderRepository from a Retrofit instance. get() resolves Retrofit
 * from the provider given to create() or the constructor and passes it to the static
 * provideProviderNetworkRepository. Component code that already holds a Retrofit can call that
 * static method directly.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PlaceholderRepository;
import retrofit2.Retrofit;

/**
 * Supplies PlaceholderRepository, a repository type rather than a service, through
 * RepositoryModule.provideProviderRepository.
 */
public final class ApiModule_ProvideProviderNetworkRepositoryFactory implements Factory<PlaceholderRepository> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideProviderNetworkRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideProviderNetworkRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideProviderNetworkRepositoryFactory(module, retrofitProvider);
  }

  public static PlaceholderRepository provideProviderNetworkRepository(
      RepositoryModule instance, Retrofit retrofit) {
    PlaceholderRepository providerNetworkRepository = instance.provideProviderRepository(retrofit);
    // The module's result is checked before returning, so a null from provideProviderRepository
    // ends in an exception rather than a null binding.
    dagger.internal.Preconditions.checkNotNullFromProvides(providerNetworkRepository);
    return providerNetworkRepository;
  }

  @Override
  public PlaceholderRepository get() {
    return provideProviderNetworkRepository(module, retrofitProvider.get());
  }
}
