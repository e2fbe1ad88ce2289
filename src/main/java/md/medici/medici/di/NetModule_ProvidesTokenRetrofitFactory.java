/*
 * Supplies a Retrofit instance to the dependency graph. get() resolves an OkHttpClient, a Json
 * instance and an RxErrorHandlingCallAdapterFactory from the providers given at construction and
 * passes them to NetModule.providesTokenRetrofit. The constructor only stores the providers. No
 * result is kept, so every get() calls the module method again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory;

import okhttp3.OkHttpClient;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

public final class NetModule_ProvidesTokenRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider;

  public NetModule_ProvidesTokenRetrofitFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.errorAdapterProvider = errorAdapterProvider;
  }

  public static NetModule_ProvidesTokenRetrofitFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    return new NetModule_ProvidesTokenRetrofitFactory(module, okHttpClientProvider, jsonProvider,
        errorAdapterProvider);
  }

  /**
   * Used directly when all three dependencies are already in hand.
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
   * so a null Retrofit is never returned.
   */
  public static Retrofit providesTokenRetrofit(NetModule instance, OkHttpClient okHttpClient,
      Json json, RxErrorHandlingCallAdapterFactory errorAdapter) {
    Retrofit retrofit = instance.providesTokenRetrofit(okHttpClient, json, errorAdapter);
    dagger.internal.Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is resolved before the Json instance
    // and the adapter factory.
    return providesTokenRetrofit(module, okHttpClientProvider.get(), jsonProvider.get(), errorAdapterProvider.get())
    ;
  }
}
