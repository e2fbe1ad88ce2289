/*
 * Builds DeleteChatHandler for Dagger from a ChatParticipantService, a ChatsModel and an
 * InboxModel. The constructor stores the providers, and they are only resolved inside get(). get()
 * forwards the three values in that order through newInstance to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.models.InboxModel;
import md.medici.medici.data.repository.ChatParticipantService;

public final class DeleteChatHandler_Factory implements Factory<DeleteChatHandler> {
  /**
   * Provider of ChatParticipantService, despite the core-chats-repository name.
   */
  private final Provider<ChatParticipantService> coreChatsRepositoryProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<InboxModel> inboxModelProvider;

  public DeleteChatHandler_Factory(Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<InboxModel> inboxModelProvider) {
    this.coreChatsRepositoryProvider = coreChatsRepositoryProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.inboxModelProvider = inboxModelProvider;
  }

  /**
   * Creates a new handler on each call. A null or failing provider stops construction with its
   * exception.
   */
  @Override
  public DeleteChatHandler get() {
    return newInstance(coreChatsRepositoryProvider.get(), chatsModelProvider.get(), inboxModelProvider.get());
  }

  public static DeleteChatHandler_Factory create(
      Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<InboxModel> inboxModelProvider) {
    return new DeleteChatHandler_Factory(coreChatsRepositoryProvider, chatsModelProvider, inboxModelProvider);
  }

  /**
   * Direct path for callers that already hold all three dependencies.
   */
  public static DeleteChatHandler newInstance(ChatParticipantService coreChatsRepository,
      ChatsModel chatsModel, InboxModel inboxModel) {
    return new DeleteChatHandler(coreChatsRepository, chatsModel, inboxModel);
  }
}
