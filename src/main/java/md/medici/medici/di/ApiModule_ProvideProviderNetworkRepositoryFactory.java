package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ProviderNetworkRepository;
import retrofit2.Retrofit;

/**
 * Supplies ProviderNetworkRepository, a repository type rather than a service, through
 * RepositoryModule.provideProviderRepository.
 */
public final class ApiModule_ProvideProviderNetworkRepositoryFactory implements Factory<ProviderNetworkRepository> {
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

  /**
   * The static name says ProviderNetwork, but the module method it calls is
   * provideProviderRepository. Renaming only one of them breaks this call.
   */
  public static ProviderNetworkRepository provideProviderNetworkRepository(
      RepositoryModule instance, Retrofit retrofit) {
    ProviderNetworkRepository providerNetworkRepository = instance.provideProviderRepository(retrofit);
    dagger.internal.b.d(providerNetworkRepository);
    return providerNetworkRepository;
  }

  @Override
  public ProviderNetworkRepository get() {
    // Retrofit is fetched fresh from its provider on every call.
    return provideProviderNetworkRepository(module, retrofitProvider.get());
  }
}
