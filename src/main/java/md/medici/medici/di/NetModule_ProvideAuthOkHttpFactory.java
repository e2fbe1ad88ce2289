/*
 * Assembles an OkHttpClient from two Interceptor arrays, interceptors and defaultInterceptors,
 * each resolved through its own provider. get() passes both to NetModule.provideAuthOkHttp and
 * null-checks the client. Both providers have the type Provider<Interceptor[]>, so only their
 * position tells them apart.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideAuthOkHttpFactory implements Factory<OkHttpClient> {
    private final Provider<Interceptor[]> defaultInterceptorsProvider;
    private final Provider<Interceptor[]> interceptorsProvider;
    private final NetModule module;

    /**
     * Because both providers have the same type, swapping them at a call site compiles but hands
     * the module its arrays reversed. Keep the order interceptors, then defaults, as create and
     * provideAuthOkHttp also do.
     */
    public NetModule_ProvideAuthOkHttpFactory(NetModule netModule, Provider<Interceptor[]> interceptorsProvider, Provider<Interceptor[]> defaultInterceptorsProvider) {
        this.module = netModule;
        this.interceptorsProvider = interceptorsProvider;
        this.defaultInterceptorsProvider = defaultInterceptorsProvider;
    }

    public static NetModule_ProvideAuthOkHttpFactory create(NetModule netModule, Provider<Interceptor[]> interceptorsProvider, Provider<Interceptor[]> defaultInterceptorsProvider) {
        return new NetModule_ProvideAuthOkHttpFactory(netModule, interceptorsProvider, defaultInterceptorsProvider);
    }

    public static OkHttpClient provideAuthOkHttp(NetModule netModule, Interceptor[] interceptors, Interceptor[] defaultInterceptors) {
        OkHttpClient provideAuthOkHttp = netModule.provideAuthOkHttp(interceptors, defaultInterceptors);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideAuthOkHttp);
        return provideAuthOkHttp;
    }

    @Override
    public OkHttpClient get() {
        return provideAuthOkHttp(this.module, this.interceptorsProvider.get(), this.defaultInterceptorsProvider.get());
    }
}
