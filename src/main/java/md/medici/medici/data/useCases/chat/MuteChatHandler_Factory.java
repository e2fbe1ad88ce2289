/*
 * Builds MuteChatHandler for Dagger from five dependencies: a ChatParticipantService, a
 * ChatDetailsHandler, an UpdateLocalChatHandler, a ChatsModel and an AppDataStorage. The
 * constructor only keeps the providers. get() resolves all five in that order and passes them by
 * position through newInstance to the handler's constructor. ChatDetailsHandler is itself a
 * handler with its own dependencies, so resolving it here can build that object graph too.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.repository.ChatParticipantService;
import md.medici.medici.data.storage.AppDataStorage;

public final class MuteChatHandler_Factory implements Factory<MuteChatHandler> {
  /**
   * Provider of ChatParticipantService, under a core-chats-repository name.
   */
  private final Provider<ChatParticipantService> coreChatsRepositoryProvider;

  /**
   * Asks for ChatDetailsHandler as a finished handler; its factory in this package needs a patient
   * service, a local-chat updater, a chats model and a websockets client.
   */
  private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

  private final Provider<UpdateLocalChatHandler> updateChatHandlerProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  public MuteChatHandler_Factory(Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<UpdateLocalChatHandler> updateChatHandlerProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<AppDataStorage> appDataStorageProvider) {
    this.coreChatsRepositoryProvider = coreChatsRepositoryProvider;
    this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
    this.updateChatHandlerProvider = updateChatHandlerProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.appDataStorageProvider = appDataStorageProvider;
  }

  /**
   * Builds a new MuteChatHandler on each call. If any of the five providers throws, construction
   * stops before the handler exists.
   */
  @Override
  public MuteChatHandler get() {
    return newInstance(coreChatsRepositoryProvider.get(), chatDetailsHandlerProvider.get(), updateChatHandlerProvider.get(), chatsModelProvider.get(), appDataStorageProvider.get());
  }

  public static MuteChatHandler_Factory create(
      Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<UpdateLocalChatHandler> updateChatHandlerProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<AppDataStorage> appDataStorageProvider) {
    return new MuteChatHandler_Factory(coreChatsRepositoryProvider, chatDetailsHandlerProvider, updateChatHandlerProvider, chatsModelProvider, appDataStorageProvider);
  }

  /**
   * Each of the five positional parameters has a distinct type. If this order drifts from the
   * handler's constructor, compilation fails rather than a wrong value being passed silently.
   */
  public static MuteChatHandler newInstance(ChatParticipantService coreChatsRepository,
      ChatDetailsHandler chatDetailsHandler, UpdateLocalChatHandler updateChatHandler,
      ChatsModel chatsModel, AppDataStorage appDataStorage) {
    return new MuteChatHandler(coreChatsRepository, chatDetailsHandler, updateChatHandler, chatsModel, appDataStorage);
  }
}
