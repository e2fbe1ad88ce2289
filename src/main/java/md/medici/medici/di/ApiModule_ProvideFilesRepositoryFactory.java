/*
 * Supplies DocumentService, the type produced by the module's provideFilesRepository. get()
 * resolves a Retrofit and passes it to the static provideFilesRepository, which calls the module
 * and rejects null with NullPointerException. The constructor and create only keep the module and
 * the provider.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.DocumentService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideFilesRepositoryFactory implements Factory<DocumentService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFilesRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentService get() {
    // Each call resolves a Retrofit and asks the module again.
    return provideFilesRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFilesRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFilesRepositoryFactory(module, retrofitProvider);
  }

  public static DocumentService provideFilesRepository(RepositoryModule instance, Retrofit retrofit) {
    DocumentService repository = instance.provideFilesRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
