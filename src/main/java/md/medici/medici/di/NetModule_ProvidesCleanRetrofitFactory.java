/*
 * Supplies the clean Retrofit: each get() resolves an OkHttpClient, a Json and an
 * RxErrorHandlingCallAdapterFactory, in that order, and hands them to
 * NetModule.providesCleanRetrofit. The static method of the same name makes the call and rejects
 * null, so get() and direct callers share it.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvidesCleanRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * Any OkHttpClient provider fits this slot. The caller of the constructor or create decides
   * whether the clean client or another one is used.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider;

  public NetModule_ProvidesCleanRetrofitFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.errorAdapterProvider = errorAdapterProvider;
  }

  @Override
  public Retrofit get() {
    return providesCleanRetrofit(module, okHttpClientProvider.get(), jsonProvider.get(), errorAdapterProvider.get());
  }

  public static NetModule_ProvidesCleanRetrofitFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> errorAdapterProvider) {
    return new NetModule_ProvidesCleanRetrofitFactory(module, okHttpClientProvider, jsonProvider, errorAdapterProvider);
  }

  public static Retrofit providesCleanRetrofit(NetModule instance, OkHttpClient okHttpClient,
      Json json, RxErrorHandlingCallAdapterFactory errorAdapter) {
    Retrofit retrofit = instance.providesCleanRetrofit(okHttpClient, json, errorAdapter);
    // If the module returns null, this throws a NullPointerException instead of returning it.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
