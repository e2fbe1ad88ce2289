/*
 * Supplies a TokenProvider from NetModule.providePushTokenProvider and rejects null.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.utils.TokenProvider;

public final class NetModule_ProvidePushTokenProviderFactory implements Factory<TokenProvider> {
    private final NetModule module;

    public NetModule_ProvidePushTokenProviderFactory(NetModule netModule) {
        this.module = netModule;
    }

    public static NetModule_ProvidePushTokenProviderFactory create(NetModule netModule) {
        return new NetModule_ProvidePushTokenProviderFactory(netModule);
    }

    /**
     * get() uses this static form, which needs only the module. A null from
     * providePushTokenProvider makes checkNotNullFromProvides throw a NullPointerException.
     */
    public static TokenProvider providePushTokenProvider(NetModule netModule) {
        TokenProvider providePushTokenProvider = netModule.providePushTokenProvider();
        dagger.internal.Preconditions.checkNotNullFromProvides(providePushTokenProvider);
        return providePushTokenProvider;
    }

    @Override
    public TokenProvider get() {
        // Each get() calls the module again.
        return providePushTokenProvider(this.module);
    }
}
