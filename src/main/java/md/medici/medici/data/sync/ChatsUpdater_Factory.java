/*
 * Dagger factory that builds a ChatsUpdater from six dependencies: app data storage, the chat
 * WebSocket client, the chats, inbox and chat-messages models, and the handler that updates chats
 * from the socket. The constructor and create() only store the providers, so nothing is resolved
 * until get(). get() resolves each provider once and passes the values to newInstance, which calls
 * the ChatsUpdater constructor directly.
 */
package md.medici.medici.data.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.data.models.ChatMessagesModel;
import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.models.InboxModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.useCases.chat.UpdateChatFromWsHandler;

public final class ChatsUpdater_Factory implements Factory<ChatsUpdater> {
  private final Provider<AppDataStorage> appDataStorageProvider;

  /**
   * Supplies the ChatWebSocketsClient, which the field and parameter names call a holder.
   */
  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<InboxModel> inboxModelProvider;

  private final Provider<ChatMessagesModel> chatMessagesModelProvider;

  private final Provider<UpdateChatFromWsHandler> updateChatFromWsHandlerProvider;

  public ChatsUpdater_Factory(Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider, Provider<ChatsModel> chatsModelProvider,
      Provider<InboxModel> inboxModelProvider, Provider<ChatMessagesModel> chatMessagesModelProvider,
      Provider<UpdateChatFromWsHandler> updateChatFromWsHandlerProvider) {
    this.appDataStorageProvider = appDataStorageProvider;
    this.webSocketsHolderProvider = webSocketsHolderProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.inboxModelProvider = inboxModelProvider;
    this.chatMessagesModelProvider = chatMessagesModelProvider;
    this.updateChatFromWsHandlerProvider = updateChatFromWsHandlerProvider;
  }

  @Override
  public ChatsUpdater get() {
    // Providers are resolved left to right in constructor order, and a provider that throws stops
    // construction before the later ones are asked. Each call returns a new ChatsUpdater.
    return newInstance(appDataStorageProvider.get(), webSocketsHolderProvider.get(), chatsModelProvider.get(), inboxModelProvider.get(), chatMessagesModelProvider.get(), updateChatFromWsHandlerProvider.get());
  }

  public static ChatsUpdater_Factory create(
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<InboxModel> inboxModelProvider,
      Provider<ChatMessagesModel> chatMessagesModelProvider,
      Provider<UpdateChatFromWsHandler> updateChatFromWsHandlerProvider) {
    return new ChatsUpdater_Factory(appDataStorageProvider, webSocketsHolderProvider, chatsModelProvider, inboxModelProvider, chatMessagesModelProvider, updateChatFromWsHandlerProvider);
  }

  /**
   * Lets callers build the updater from instances they already hold, bypassing the providers; the
   * arguments go positionally to the constructor.
   */
  public static ChatsUpdater newInstance(AppDataStorage appDataStorage,
      ChatWebSocketsClient webSocketsHolder, ChatsModel chatsModel, InboxModel inboxModel,
      ChatMessagesModel chatMessagesModel, UpdateChatFromWsHandler updateChatFromWsHandler) {
    return new ChatsUpdater(appDataStorage, webSocketsHolder, chatsModel, inboxModel, chatMessagesModel, updateChatFromWsHandler);
  }
}
