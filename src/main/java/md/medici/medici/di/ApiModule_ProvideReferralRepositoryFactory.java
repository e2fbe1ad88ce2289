/*
 * Produces ReferralService for injection by delegating to
 * RepositoryModule.provideReferralRepository with a Retrofit fetched from the provider. Retrofit
 * is requested only inside get(), never in the constructor, so creating this factory resolves
 * nothing from the graph.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ReferralService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideReferralRepositoryFactory implements Factory<ReferralService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReferralRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideReferralRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReferralRepositoryFactory(module, retrofitProvider);
  }

  public static ReferralService provideReferralRepository(
      RepositoryModule instance, Retrofit retrofit) {
    ReferralService referralService = instance.provideReferralRepository(retrofit);
    // Throws on a null module result, so callers of get() can rely on a non-null service.
    dagger.internal.Preconditions.checkNotNullFromProvides(referralService);
    return referralService;
  }

  @Override
  public ReferralService get() {
    return provideReferralRepository(module, retrofitProvider.get());
  }
}
