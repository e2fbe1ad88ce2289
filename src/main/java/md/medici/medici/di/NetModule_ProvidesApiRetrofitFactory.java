/*
 * Builds the Retrofit instance for API calls by combining an OkHttpClient, a kotlinx Json
 * configuration and an RxErrorHandlingCallAdapterFactory in NetModule.providesApiRetrofit. get()
 * pulls the three inputs from their providers, and the static helper throws on a null Retrofit.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;
import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvidesApiRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * Its type is plain Provider<OkHttpClient>, the same as in the auth Retrofit factory, so which
   * client is received is decided by whoever passes this provider to create.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider;

  public NetModule_ProvidesApiRetrofitFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.errorAdapterProvider = errorAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client, Json and adapter factory again and asks the module for a
    // Retrofit; none is kept.
    return providesApiRetrofit(module, okHttpClientProvider.get(), jsonProvider.get(), errorAdapterProvider.get());
  }

  public static NetModule_ProvidesApiRetrofitFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    return new NetModule_ProvidesApiRetrofitFactory(module, okHttpClientProvider, jsonProvider, errorAdapterProvider);
  }

  public static Retrofit providesApiRetrofit(NetModule instance, OkHttpClient okHttpClient,
      Json json, RxErrorHandlingCallAdapterFactory rxErrorHandlingCallAdapterFactory) {
    Retrofit retrofit = instance.providesApiRetrofit(okHttpClient, json, rxErrorHandlingCallAdapterFactory);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
