/*
 * Exposes NetModule.provideUsedTokens as a factory with no other dependencies: get() calls the
 * module directly and refuses a null UsedTokens.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.data.dto.UsedTokens;

public final class NetModule_ProvideUsedTokensFactory implements Factory<UsedTokens> {
  private final NetModule module;

  public NetModule_ProvideUsedTokensFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public UsedTokens get() {
    return provideUsedTokens(module);
  }

  public static NetModule_ProvideUsedTokensFactory create(NetModule module) {
    return new NetModule_ProvideUsedTokensFactory(module);
  }

  /**
   * Takes no other inputs, so the result depends only on the module instance passed in.
   */
  public static UsedTokens provideUsedTokens(NetModule instance) {
    UsedTokens tokens = instance.provideUsedTokens();
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(tokens);
    return tokens;
  }
}
