/*
 * Supplies a ClientIdInterceptor for Dagger by calling NetModule.provideClientIdentityInterceptor
 * and rejecting a null result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.data.interceptors.ClientIdInterceptor;

public final class NetModule_ProvideClientIdentityInterceptorFactory implements Factory<ClientIdInterceptor> {
    private final NetModule module;

    public NetModule_ProvideClientIdentityInterceptorFactory(NetModule netModule) {
        this.module = netModule;
    }

    public static NetModule_ProvideClientIdentityInterceptorFactory create(NetModule netModule) {
        return new NetModule_ProvideClientIdentityInterceptorFactory(netModule);
    }

    /**
     * get() uses this static form, which needs no input beyond the module. A null from the module
     * throws a NullPointerException via checkNotNullFromProvides.
     */
    public static ClientIdInterceptor provideClientIdentityInterceptor(NetModule netModule) {
        ClientIdInterceptor provideClientIdentityInterceptor = netModule.provideClientIdentityInterceptor();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideClientIdentityInterceptor);
        return provideClientIdentityInterceptor;
    }

    @Override
    public ClientIdInterceptor get() {
        // Every request calls the module anew.
        return provideClientIdentityInterceptor(this.module);
    }
}
