/*
 * Provides SupportService, built by RepositoryModule.provideReportingRepository from a Retrofit
 * instance. The constructor only stores the module and the Retrofit provider. get() resolves the
 * provider and delegates to the static method, which component code can also call directly.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.SupportService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideReportingRepositoryFactory implements Factory<SupportService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReportingRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideReportingRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReportingRepositoryFactory(module, retrofitProvider);
  }

  public static SupportService provideReportingRepository(
      RepositoryModule instance, Retrofit retrofit) {
    SupportService supportService = instance.provideReportingRepository(retrofit);
    // Rejects a null service with an exception at provision time, so the binding never injects
    // null.
    dagger.internal.Preconditions.checkNotNullFromProvides(supportService);
    return supportService;
  }

  @Override
  public SupportService get() {
    return provideReportingRepository(module, retrofitProvider.get());
  }
}
