/*
 * Assembles a ChatWebSocketsClient from five dependencies (an OkHttpClient, AuthStorage,
 * CallManager, Json and ConnectionStatusService) by passing them to
 * NetModule.providesWebSocketsHolder. The constructor and create only store the providers. Each
 * get() resolves all five, calls the module method again and rejects a null result. A client is
 * therefore shared between calls only if the module itself returns the same one.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.call.CallManager;
import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.utils.networkStatus.ConnectionStatusService;

import okhttp3.OkHttpClient;

import kotlinx.serialization.json.Json;

public final class NetModule_ProvidesWebSocketsHolderFactory implements Factory<ChatWebSocketsClient> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<ConnectionStatusService> connectionStatusServiceProvider;

  /**
   * The providers are held unresolved; none of the five dependencies is obtained until get() runs.
   */
  public NetModule_ProvidesWebSocketsHolderFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AuthStorage> authStorageProvider,
      Provider<CallManager> callManagerProvider, Provider<Json> jsonProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authStorageProvider = authStorageProvider;
    this.callManagerProvider = callManagerProvider;
    this.jsonProvider = jsonProvider;
    this.connectionStatusServiceProvider = connectionStatusServiceProvider;
  }

  public static NetModule_ProvidesWebSocketsHolderFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AuthStorage> authStorageProvider,
      Provider<CallManager> callManagerProvider, Provider<Json> jsonProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider) {
    return new NetModule_ProvidesWebSocketsHolderFactory(module, okHttpClientProvider, authStorageProvider, callManagerProvider, jsonProvider, connectionStatusServiceProvider);
  }

  /**
   * Lets a caller that already holds all five values build the client without providers.
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static ChatWebSocketsClient providesWebSocketsHolder(NetModule instance,
      OkHttpClient okHttpClient, AuthStorage authStorage, CallManager callManager, Json json,
      ConnectionStatusService connectionStatusService) {
    ChatWebSocketsClient client = instance.providesWebSocketsHolder(okHttpClient, authStorage, callManager, json, connectionStatusService);
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public ChatWebSocketsClient get() {
    // Providers resolve left to right: client, auth storage, call manager, Json, then connection
    // status service. An exception from an earlier one stops the later ones from being resolved
    // and keeps the module method from running.
    return providesWebSocketsHolder(module, okHttpClientProvider.get(), authStorageProvider.get(), callManagerProvider.get(), jsonProvider.get(), connectionStatusServiceProvider.get())
    ;
  }
}
