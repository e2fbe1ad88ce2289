/*
 * Builds the Retrofit instance for auth calls from an OkHttpClient, a kotlinx Json and an
 * RxErrorHandlingCallAdapterFactory via NetModule.providesAuthRetrofit. Its inputs have the same
 * types as the API Retrofit factory's, so the two differ only in the module method called and in
 * the providers passed to create.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;
import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvidesAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * Which OkHttpClient arrives here is fixed by the provider given to create, not by this type,
   * since both Retrofit factories ask for a plain OkHttpClient.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider;

  public NetModule_ProvidesAuthRetrofitFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.errorAdapterProvider = errorAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers afresh, and a null Retrofit from the module throws.
    return providesAuthRetrofit(module, okHttpClientProvider.get(), jsonProvider.get(), errorAdapterProvider.get());
  }

  public static NetModule_ProvidesAuthRetrofitFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    return new NetModule_ProvidesAuthRetrofitFactory(module, okHttpClientProvider, jsonProvider, errorAdapterProvider);
  }

  public static Retrofit providesAuthRetrofit(NetModule instance, OkHttpClient okHttpClient,
      Json json, RxErrorHandlingCallAdapterFactory rxErrorHandlingCallAdapterFactory) {
    Retrofit retrofit = instance.providesAuthRetrofit(okHttpClient, json, rxErrorHandlingCallAdapterFactory);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
