/*
 * Makes a ChatRepoProvider available to Dagger by handing a ChatRepoProviderFactory, resolved from
 * factoryProvider, to the RepositoryModule. Its only input is that factory type rather than a
 * Retrofit. The type is used without an import, so it is declared in this same package.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideChatRepoProviderFactory implements Factory<ChatRepoProvider> {
  private final RepositoryModule module;

  private final Provider<ChatRepoProviderFactory> factoryProvider;

  public ApiModule_ProvideChatRepoProviderFactory(RepositoryModule module,
      Provider<ChatRepoProviderFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChatRepoProvider get() {
    // The ChatRepoProviderFactory is resolved again on each get() before the module sees it.
    return provideChatRepoProvider(module, factoryProvider.get());
  }

  public static ApiModule_ProvideChatRepoProviderFactory create(RepositoryModule module,
      Provider<ChatRepoProviderFactory> factoryProvider) {
    return new ApiModule_ProvideChatRepoProviderFactory(module, factoryProvider);
  }

  /**
   * Delegates to provideChatRepoProvider with the given factory. Each call reaches the module again,
   * since nothing is kept here.
   */
  public static ChatRepoProvider provideChatRepoProvider(RepositoryModule instance,
      ChatRepoProviderFactory factory) {
    ChatRepoProvider provider = instance.provideChatRepoProvider(factory);
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
