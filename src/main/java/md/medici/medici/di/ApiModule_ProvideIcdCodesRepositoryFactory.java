/*
 * Produces the IcdCodesService binding from a Retrofit. The factory stores a RepositoryModule and
 * a provider. get() resolves the provider and calls provideIcdCodesRepository, and that static
 * method forwards to the module and throws NullPointerException if the module returns null. Each
 * get() call repeats both steps.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.IcdCodesService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideIcdCodesRepositoryFactory implements Factory<IcdCodesService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideIcdCodesRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IcdCodesService get() {
    // The provider is resolved before the module call, by Java's left-to-right argument
    // evaluation.
    return provideIcdCodesRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideIcdCodesRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideIcdCodesRepositoryFactory(module, retrofitProvider);
  }

  public static IcdCodesService provideIcdCodesRepository(RepositoryModule instance,
      Retrofit retrofit) {
    IcdCodesService repository = instance.provideIcdCodesRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
