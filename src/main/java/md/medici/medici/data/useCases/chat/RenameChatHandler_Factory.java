/*
 * Builds RenameChatHandler instances that depend on a ChatParticipantService, a ChatsModel and an
 * UpdateLocalChatHandler. The three providers are stored at construction; each get() resolves them
 * and forwards the values to newInstance, which is the only place in this class where the handler
 * constructor is called.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.repository.ChatParticipantService;

public final class RenameChatHandler_Factory implements Factory<RenameChatHandler> {
  private final Provider<ChatParticipantService> coreChatsRepositoryProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider;

  public RenameChatHandler_Factory(Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider) {
    this.coreChatsRepositoryProvider = coreChatsRepositoryProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.updateLocalChatHandlerProvider = updateLocalChatHandlerProvider;
  }

  @Override
  public RenameChatHandler get() {
    // Each call resolves the service, the model and the local-chat handler in that order and
    // yields a new RenameChatHandler.
    return newInstance(coreChatsRepositoryProvider.get(), chatsModelProvider.get(), updateLocalChatHandlerProvider.get());
  }

  public static RenameChatHandler_Factory create(
      Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider) {
    return new RenameChatHandler_Factory(coreChatsRepositoryProvider, chatsModelProvider, updateLocalChatHandlerProvider);
  }

  /**
   * Static path that skips the providers when the three dependencies are already built.
   */
  public static RenameChatHandler newInstance(ChatParticipantService coreChatsRepository,
      ChatsModel chatsModel, UpdateLocalChatHandler updateLocalChatHandler) {
    return new RenameChatHandler(coreChatsRepository, chatsModel, updateLocalChatHandler);
  }
}
