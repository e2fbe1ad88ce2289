/*
 * Turns RepositoryModule.provideDashboardRepository into a Dagger Factory for DashboardService.
 * get() looks up a Retrofit, then calls the static provideDashboardRepository, which invokes the
 * module and fails fast with NullPointerException if it gets null. The static form can be used
 * directly when a Retrofit is already in hand.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.DashboardService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideDashboardRepositoryFactory implements Factory<DashboardService> {
  private final RepositoryModule module;

  /**
   * Stored unresolved and looked up only when get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDashboardRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardService get() {
    return provideDashboardRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideDashboardRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDashboardRepositoryFactory(module, retrofitProvider);
  }

  public static DashboardService provideDashboardRepository(RepositoryModule instance,
      Retrofit retrofit) {
    DashboardService repository = instance.provideDashboardRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
