/*
 * Builds UpdateLastMessagesHandler instances around a ChatMessageDao: get() resolves the single
 * provider and passes the DAO to newInstance, and create wraps the constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.ChatMessageDao;

public final class UpdateLastMessagesHandler_Factory implements Factory<UpdateLastMessagesHandler> {
  private final Provider<ChatMessageDao> chatMessagesDaoProvider;

  public UpdateLastMessagesHandler_Factory(Provider<ChatMessageDao> chatMessagesDaoProvider) {
    this.chatMessagesDaoProvider = chatMessagesDaoProvider;
  }

  @Override
  public UpdateLastMessagesHandler get() {
    // Nothing is cached, so each call builds a new handler; the DAO instance it gets is whatever
    // the provider returns.
    return newInstance(chatMessagesDaoProvider.get());
  }

  public static UpdateLastMessagesHandler_Factory create(
      Provider<ChatMessageDao> chatMessagesDaoProvider) {
    return new UpdateLastMessagesHandler_Factory(chatMessagesDaoProvider);
  }

  public static UpdateLastMessagesHandler newInstance(ChatMessageDao chatMessagesDao) {
    return new UpdateLastMessagesHandler(chatMessagesDao);
  }
}
