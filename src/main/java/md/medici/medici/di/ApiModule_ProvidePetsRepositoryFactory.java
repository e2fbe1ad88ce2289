/*
 * Supplies PetService to Dagger: get() fetches a Retrofit from the stored provider on every call
 * and hands it to RepositoryModule.providePetsRepository. Nothing is cached here, so each get()
 * asks the module again unless the provider or module itself reuses an instance.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PetService;
import retrofit2.Retrofit;

public final class ApiModule_ProvidePetsRepositoryFactory implements Factory<PetService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePetsRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePetsRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePetsRepositoryFactory(module, retrofitProvider);
  }

  public static PetService providePetsRepository(
      RepositoryModule instance, Retrofit retrofit) {
    PetService petService = instance.providePetsRepository(retrofit);
    // Throws if the module returned null, so a null never reaches an injection site.
    dagger.internal.Preconditions.checkNotNullFromProvides(petService);
    return petService;
  }

  @Override
  public PetService get() {
    return providePetsRepository(module, retrofitProvider.get());
  }
}
