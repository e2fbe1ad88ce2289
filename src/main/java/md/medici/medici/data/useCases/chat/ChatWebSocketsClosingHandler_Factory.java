/*
 * Builds ChatWebSocketsClosingHandler for Dagger and hands it the Provider of ChatWebSocketsClient
 * itself, not a resolved client.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatWebSocketsClient;

public final class ChatWebSocketsClosingHandler_Factory implements Factory<ChatWebSocketsClosingHandler> {
  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  public ChatWebSocketsClosingHandler_Factory(
      Provider<ChatWebSocketsClient> webSocketsHolderProvider) {
    this.webSocketsHolderProvider = webSocketsHolderProvider;
  }

  /**
   * Unlike the other factories here, get() does not call webSocketsHolderProvider.get(). No client
   * is created or fetched when the handler is built, so the handler decides when to resolve it.
   */
  @Override
  public ChatWebSocketsClosingHandler get() {
    return newInstance(webSocketsHolderProvider);
  }

  public static ChatWebSocketsClosingHandler_Factory create(
      Provider<ChatWebSocketsClient> webSocketsHolderProvider) {
    return new ChatWebSocketsClosingHandler_Factory(webSocketsHolderProvider);
  }

  /**
   * The parameter is a Provider, so callers must pass one rather than a client.
   */
  public static ChatWebSocketsClosingHandler newInstance(
      Provider<ChatWebSocketsClient> webSocketsHolderProvider) {
    return new ChatWebSocketsClosingHandler(webSocketsHolderProvider);
  }
}
