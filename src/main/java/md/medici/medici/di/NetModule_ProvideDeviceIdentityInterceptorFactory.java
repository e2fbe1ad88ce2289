/*
 * Builds a DeviceIdInterceptor. get() resolves a Context through contextProvider, passes it to
 * NetModule.provideDeviceIdentityInterceptor and null-checks the interceptor. Unlike the
 * client-identity factory, this one needs the Context as input.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.DeviceIdInterceptor;

public final class NetModule_ProvideDeviceIdentityInterceptorFactory implements Factory<DeviceIdInterceptor> {
    private final Provider<Context> contextProvider;
    private final NetModule module;

    public NetModule_ProvideDeviceIdentityInterceptorFactory(NetModule netModule, Provider<Context> contextProvider) {
        this.module = netModule;
        this.contextProvider = contextProvider;
    }

    public static NetModule_ProvideDeviceIdentityInterceptorFactory create(NetModule netModule, Provider<Context> contextProvider) {
        return new NetModule_ProvideDeviceIdentityInterceptorFactory(netModule, contextProvider);
    }

    /**
     * Takes the resolved Context directly, so the interceptor can be built without a Provider. A
     * null result throws a NullPointerException.
     */
    public static DeviceIdInterceptor provideDeviceIdentityInterceptor(NetModule netModule, Context context) {
        DeviceIdInterceptor provideDeviceIdentityInterceptor = netModule.provideDeviceIdentityInterceptor(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideDeviceIdentityInterceptor);
        return provideDeviceIdentityInterceptor;
    }

    @Override
    public DeviceIdInterceptor get() {
        // The Context is fetched from its provider on every call.
        return provideDeviceIdentityInterceptor(this.module, this.contextProvider.get());
    }
}
