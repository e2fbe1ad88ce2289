/*
 * Dagger factory that builds a GetPushTokenHandler around a TokenProvider taken from an injected
 * Provider of that type.
 */
package md.medici.medici.data.useCases.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.TokenProvider;

public final class GetPushTokenHandler_Factory implements Factory<GetPushTokenHandler> {
  private final Provider<TokenProvider> providerProvider;

  public GetPushTokenHandler_Factory(Provider<TokenProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetPushTokenHandler get() {
    // Resolves the TokenProvider at each call rather than at construction, and every call returns
    // a new handler.
    return newInstance(providerProvider.get());
  }

  public static GetPushTokenHandler_Factory create(Provider<TokenProvider> providerProvider) {
    return new GetPushTokenHandler_Factory(providerProvider);
  }

  public static GetPushTokenHandler newInstance(TokenProvider provider) {
    return new GetPushTokenHandler(provider);
  }
}
