/*
 * Supplies TokenService to Dagger by passing a Retrofit, taken from the stored provider on each
 * get(), into RepositoryModule.provideTokenRepository. The factory holds only its two constructor
 * arguments and caches nothing, so every get() reaches the module again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.TokenService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideTokenRepositoryFactory implements Factory<TokenService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTokenRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideTokenRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTokenRepositoryFactory(module, retrofitProvider);
  }

  public static TokenService provideTokenRepository(
      RepositoryModule instance, Retrofit retrofit) {
    TokenService tokenService = instance.provideTokenRepository(retrofit);
    // Throws on a null result, so TokenService injections are never null.
    dagger.internal.Preconditions.checkNotNullFromProvides(tokenService);
    return tokenService;
  }

  @Override
  public TokenService get() {
    return provideTokenRepository(module, retrofitProvider.get());
  }
}
