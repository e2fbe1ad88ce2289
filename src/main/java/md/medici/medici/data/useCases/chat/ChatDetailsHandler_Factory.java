/*
 * Builds ChatDetailsHandler objects for Dagger from four dependencies: a PatientService, an
 * UpdateLocalChatHandler, a ChatsModel and a ChatWebSocketsClient. The constructor only stores the
 * providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * forwards them in that fixed order through newInstance to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.repository.PatientService;

public final class ChatDetailsHandler_Factory implements Factory<ChatDetailsHandler> {
  /**
   * Holds the PatientService provider, though the field is named for a user repository.
   */
  private final Provider<PatientService> userRepositoryProvider;

  private final Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  /**
   * Supplies the ChatWebSocketsClient, which is resolved right away in get(). The closing
   * handler's factory differs: it passes the provider itself.
   */
  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  public ChatDetailsHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<ChatWebSocketsClient> webSocketsHolderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.updateLocalChatHandlerProvider = updateLocalChatHandlerProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.webSocketsHolderProvider = webSocketsHolderProvider;
  }

  /**
   * Builds a new handler on each call. Whether its four dependencies are shared with other objects
   * depends on how their providers are bound.
   */
  @Override
  public ChatDetailsHandler get() {
    return newInstance(userRepositoryProvider.get(), updateLocalChatHandlerProvider.get(), chatsModelProvider.get(), webSocketsHolderProvider.get());
  }

  public static ChatDetailsHandler_Factory create(Provider<PatientService> userRepositoryProvider,
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<ChatWebSocketsClient> webSocketsHolderProvider) {
    return new ChatDetailsHandler_Factory(userRepositoryProvider, updateLocalChatHandlerProvider, chatsModelProvider, webSocketsHolderProvider);
  }

  /**
   * The positional order (patient service, local-chat updater, chats model, websockets client)
   * must match the handler's constructor.
   */
  public static ChatDetailsHandler newInstance(PatientService userRepository,
      UpdateLocalChatHandler updateLocalChatHandler, ChatsModel chatsModel,
      ChatWebSocketsClient webSocketsHolder) {
    return new ChatDetailsHandler(userRepository, updateLocalChatHandler, chatsModel, webSocketsHolder);
  }
}
