/*
 * Provides LocationService through RepositoryModule.provideToolsRepository. get() resolves
 * Retrofit from its provider at call time and delegates to the static provideToolsRepository,
 * which builds the service and rejects null before returning.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.LocationService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideToolsRepositoryFactory implements Factory<LocationService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideToolsRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideToolsRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideToolsRepositoryFactory(module, retrofitProvider);
  }

  public static LocationService provideToolsRepository(
      RepositoryModule instance, Retrofit retrofit) {
    LocationService locationService = instance.provideToolsRepository(retrofit);
    // A null from the module ends in an exception here, so consumers of LocationService never
    // receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(locationService);
    return locationService;
  }

  @Override
  public LocationService get() {
    return provideToolsRepository(module, retrofitProvider.get());
  }
}
