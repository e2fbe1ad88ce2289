package md.medici.medici.di;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory;

import okhttp3.OkHttpClient;

/**
 * Builds ChatApiService instances from an OkHttp client, a kotlinx Json instance and an Rx
 * error-handling call adapter factory. The builder holds a provider for each of the three.
 * createService resolves all three and, together with the base URL, passes them to newService,
 * which constructs the service directly. Whether repeated calls share the client or Json instance
 * depends on what the providers return.
 */
public final class RetrofitServiceBuilder {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<RxErrorHandlingCallAdapterFactory> adapterFactoryProvider;

  public RetrofitServiceBuilder(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> adapterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  public static RetrofitServiceBuilder create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Json> jsonProvider,
      Provider<RxErrorHandlingCallAdapterFactory> adapterFactoryProvider) {
    // Static factory equivalent to the public constructor.
    return new RetrofitServiceBuilder(okHttpClientProvider, jsonProvider, adapterFactoryProvider);
  }

  public static ChatApiService newService(OkHttpClient okHttpClient, Json json,
      RxErrorHandlingCallAdapterFactory adapterFactory, String baseUrl) {
    // Usable without a builder when the three dependencies are already at hand.
    return new ChatApiService(okHttpClient, json, adapterFactory, baseUrl);
  }

  public ChatApiService createService(String baseUrl) {
    // The providers are resolved on every call, not once at construction.
    return newService(okHttpClientProvider.get(), jsonProvider.get(), adapterFactoryProvider.get(), baseUrl);
  }
}
