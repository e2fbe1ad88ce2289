/*
 * Supplies the chat Retrofit by resolving an OkHttpClient, a kotlinx Json and an
 * RxErrorHandlingCallAdapterFactory, then handing them to NetModule.providesChatRetrofit. The
 * static providesChatRetrofit makes the module call and the null check, so get() and any direct
 * caller share one path.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvidesChatRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * The type does not tell the chat client apart from the clean or Picasso clients. Which
   * OkHttpClient arrives here is decided by whoever calls the constructor or create.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider;

  public NetModule_ProvidesChatRetrofitFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.errorAdapterProvider = errorAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved left to right on every call, so each get() invokes the module
    // method again.
    return providesChatRetrofit(module, okHttpClientProvider.get(), jsonProvider.get(), errorAdapterProvider.get());
  }

  public static NetModule_ProvidesChatRetrofitFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    return new NetModule_ProvidesChatRetrofitFactory(module, okHttpClientProvider, jsonProvider, errorAdapterProvider);
  }

  public static Retrofit providesChatRetrofit(NetModule instance, OkHttpClient okHttpClient,
      Json json, RxErrorHandlingCallAdapterFactory errorAdapter) {
    Retrofit retrofit = instance.providesChatRetrofit(okHttpClient, json, errorAdapter);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
