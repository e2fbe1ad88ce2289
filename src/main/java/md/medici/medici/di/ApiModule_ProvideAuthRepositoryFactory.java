/*
 * Wires the AccountService binding. The factory keeps a RepositoryModule and a Retrofit provider,
 * and get() passes a freshly resolved Retrofit to provideAuthRepository, which delegates to the
 * module and checks the result for null. No AccountService is kept, so each get() yields whatever
 * the module returns on that call.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.AccountService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthRepositoryFactory implements Factory<AccountService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountService get() {
    return provideAuthRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthRepositoryFactory(module, retrofitProvider);
  }

  public static AccountService provideAuthRepository(RepositoryModule instance, Retrofit retrofit) {
    AccountService repository = instance.provideAuthRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
