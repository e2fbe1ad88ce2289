/*
 * Supplies the AuthStorage binding by handing an Android Context and a UsedTokens instance to
 * NetModule.provideSessionCookieStorage. get() pulls both dependencies from their providers at
 * call time, then the static helper calls the module and rejects a null result.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.dto.UsedTokens;
import md.medici.medici.data.storage.AuthStorage;

public final class NetModule_ProvideSessionCookieStorageFactory implements Factory<AuthStorage> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UsedTokens> usedTokensProvider;

  public NetModule_ProvideSessionCookieStorageFactory(NetModule module,
      Provider<Context> contextProvider, Provider<UsedTokens> usedTokensProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.usedTokensProvider = usedTokensProvider;
  }

  @Override
  public AuthStorage get() {
    // Providers are resolved left to right, Context before UsedTokens, and anew on every call; no
    // storage is cached here.
    return provideSessionCookieStorage(module, contextProvider.get(), usedTokensProvider.get());
  }

  public static NetModule_ProvideSessionCookieStorageFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<UsedTokens> usedTokensProvider) {
    return new NetModule_ProvideSessionCookieStorageFactory(module, contextProvider, usedTokensProvider);
  }

  /**
   * Static so a caller already holding the module and both values can build the storage without a
   * factory instance.
   */
  public static AuthStorage provideSessionCookieStorage(NetModule instance, Context context,
      UsedTokens usedTokens) {
    AuthStorage storage = instance.provideSessionCookieStorage(context, usedTokens);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
