/*
 * Provides DeviceStateService. get() resolves a Retrofit from retrofitProvider and passes it,
 * through provideDeviceRepository, to the stored RepositoryModule. The returned service must be
 * non-null, or a NullPointerException is thrown. No result is cached, so each get() call runs the
 * module method again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.DeviceStateService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideDeviceRepositoryFactory implements Factory<DeviceStateService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDeviceRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceStateService get() {
    return provideDeviceRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideDeviceRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDeviceRepositoryFactory(module, retrofitProvider);
  }

  public static DeviceStateService provideDeviceRepository(RepositoryModule instance,
      Retrofit retrofit) {
    // The module method of the same name does the construction, and this line only forwards the
    // Retrofit to it.
    DeviceStateService repository = instance.provideDeviceRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
