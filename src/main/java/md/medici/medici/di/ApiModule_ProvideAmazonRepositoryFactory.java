/*
 * Gives the graph a UrlDownloadService built from a Retrofit. get() resolves retrofitProvider and
 * forwards to provideAmazonRepository, which calls the RepositoryModule method of the same name
 * and null-checks what it returns. The static methods let the same construction run without a
 * factory instance.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.UrlDownloadService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideAmazonRepositoryFactory implements Factory<UrlDownloadService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAmazonRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UrlDownloadService get() {
    // The Retrofit is obtained on every call and never stored in this factory.
    return provideAmazonRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAmazonRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAmazonRepositoryFactory(module, retrofitProvider);
  }

  public static UrlDownloadService provideAmazonRepository(RepositoryModule instance,
      Retrofit retrofit) {
    UrlDownloadService repository = instance.provideAmazonRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
