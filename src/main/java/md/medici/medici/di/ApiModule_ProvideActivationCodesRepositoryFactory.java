/*
 * Produces the ActivationCodeService binding. get() fetches a Retrofit from its provider and hands
 * it, with the stored RepositoryModule, to provideActivationCodesRepository, which calls the
 * module's provideActivationsRepository and refuses a null result. Nothing is cached, so each
 * get() call asks both the provider and the module again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ActivationCodeService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideActivationCodesRepositoryFactory implements Factory<ActivationCodeService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideActivationCodesRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivationCodeService get() {
    return provideActivationCodesRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideActivationCodesRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideActivationCodesRepositoryFactory(module, retrofitProvider);
  }

  public static ActivationCodeService provideActivationCodesRepository(RepositoryModule instance,
      Retrofit retrofit) {
    ActivationCodeService repository = instance.provideActivationsRepository(retrofit);
    // Throws NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
