/*
 * Gives Dagger a ThreeDSecureService built by RepositoryModule.provideThreeDSecureRepository from
 * a Retrofit instance. Retrofit is resolved only when get() is called. The static method then
 * builds and null-checks the service, and generated component code can use it without creating
 * this factory.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ThreeDSecureService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideThreeDSecureRepositoryFactory implements Factory<ThreeDSecureService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideThreeDSecureRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideThreeDSecureRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideThreeDSecureRepositoryFactory(module, retrofitProvider);
  }

  public static ThreeDSecureService provideThreeDSecureRepository(
      RepositoryModule instance, Retrofit retrofit) {
    ThreeDSecureService threeDSecureService = instance.provideThreeDSecureRepository(retrofit);
    // If the module returns null, an exception is thrown here instead of a null service being
    // injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(threeDSecureService);
    return threeDSecureService;
  }

  @Override
  public ThreeDSecureService get() {
    return provideThreeDSecureRepository(module, retrofitProvider.get());
  }
}
