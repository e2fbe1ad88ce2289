/*
 * Builds LeaveChatHandler for Dagger from a ChatParticipantService, an UpdateLocalChatHandler and
 * an AppDataStorage. The constructor keeps the three providers unresolved. get() resolves them in
 * that order and passes them through newInstance to the handler's constructor, so every request
 * produces a new handler.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ChatParticipantService;
import md.medici.medici.data.storage.AppDataStorage;

public final class LeaveChatHandler_Factory implements Factory<LeaveChatHandler> {
  /**
   * Provider of ChatParticipantService, under a core-chats-repository name.
   */
  private final Provider<ChatParticipantService> coreChatsRepositoryProvider;

  /**
   * The same UpdateLocalChatHandler type that AddParticipantHandler_Factory asks for, here named
   * updateChatHandler.
   */
  private final Provider<UpdateLocalChatHandler> updateChatHandlerProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  public LeaveChatHandler_Factory(Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<UpdateLocalChatHandler> updateChatHandlerProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    this.coreChatsRepositoryProvider = coreChatsRepositoryProvider;
    this.updateChatHandlerProvider = updateChatHandlerProvider;
    this.appDataStorageProvider = appDataStorageProvider;
  }

  @Override
  public LeaveChatHandler get() {
    return newInstance(coreChatsRepositoryProvider.get(), updateChatHandlerProvider.get(), appDataStorageProvider.get());
  }

  public static LeaveChatHandler_Factory create(
      Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<UpdateLocalChatHandler> updateChatHandlerProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    return new LeaveChatHandler_Factory(coreChatsRepositoryProvider, updateChatHandlerProvider, appDataStorageProvider);
  }

  /**
   * The argument order must match the handler's constructor: participant service, local-chat
   * updater, storage.
   */
  public static LeaveChatHandler newInstance(ChatParticipantService coreChatsRepository,
      UpdateLocalChatHandler updateChatHandler, AppDataStorage appDataStorage) {
    return new LeaveChatHandler(coreChatsRepository, updateChatHandler, appDataStorage);
  }
}
