/*
 * Builds UpdateLocalChatHandler instances from a ChatsModel provider and an InboxModel provider.
 * get() resolves the chats model first, then the inbox model, and passes both to newInstance;
 * create and newInstance let callers build the factory or the handler without going through get().
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.models.InboxModel;

public final class UpdateLocalChatHandler_Factory implements Factory<UpdateLocalChatHandler> {
  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<InboxModel> inboxModelProvider;

  public UpdateLocalChatHandler_Factory(Provider<ChatsModel> chatsModelProvider,
      Provider<InboxModel> inboxModelProvider) {
    this.chatsModelProvider = chatsModelProvider;
    this.inboxModelProvider = inboxModelProvider;
  }

  @Override
  public UpdateLocalChatHandler get() {
    return newInstance(chatsModelProvider.get(), inboxModelProvider.get());
  }

  public static UpdateLocalChatHandler_Factory create(Provider<ChatsModel> chatsModelProvider,
      Provider<InboxModel> inboxModelProvider) {
    return new UpdateLocalChatHandler_Factory(chatsModelProvider, inboxModelProvider);
  }

  /**
   * Direct construction path for callers that already hold both models; it does no checks of its
   * own.
   */
  public static UpdateLocalChatHandler newInstance(ChatsModel chatsModel, InboxModel inboxModel) {
    return new UpdateLocalChatHandler(chatsModel, inboxModel);
  }
}
