/*
 * Provides StripeTokenService, built from an Android Context rather than from Retrofit like the
 * other repository factories in this package. get() asks the context provider for a Context and
 * passes it to RepositoryModule.provideStripeRepository. This service therefore takes no Retrofit
 * instance from this graph.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.StripeTokenService;

public final class ApiModule_ProvideStripeRepositoryFactory implements Factory<StripeTokenService> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideStripeRepositoryFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideStripeRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideStripeRepositoryFactory(module, contextProvider);
  }

  public static StripeTokenService provideStripeRepository(
      RepositoryModule instance, Context context) {
    StripeTokenService stripeTokenService = instance.provideStripeRepository(context);
    // Throws if the module returns null, keeping the binding non-null for every consumer of
    // StripeTokenService.
    dagger.internal.Preconditions.checkNotNullFromProvides(stripeTokenService);
    return stripeTokenService;
  }

  @Override
  public StripeTokenService get() {
    return provideStripeRepository(module, contextProvider.get());
  }
}
