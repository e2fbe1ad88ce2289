/*
 * Builds UpdateChatFromWsHandler instances from five providers: two other chat handlers for local
 * chat and last-message updates, a ChatDetailsHandler, a ChatsModel and an AppDataStorage. The
 * constructor stores the providers; get() resolves all five and passes them to newInstance in the
 * same order the handler constructor declares them. The UpdateLocalChatHandler and
 * UpdateLastMessagesHandler inputs have their own constructors, taking a ChatsModel with an
 * InboxModel and a ChatMessageDao respectively.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.storage.AppDataStorage;

public final class UpdateChatFromWsHandler_Factory implements Factory<UpdateChatFromWsHandler> {
  private final Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider;

  private final Provider<UpdateLastMessagesHandler> updateLastMessagesHandlerProvider;

  private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  public UpdateChatFromWsHandler_Factory(
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider,
      Provider<UpdateLastMessagesHandler> updateLastMessagesHandlerProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<AppDataStorage> appDataStorageProvider) {
    this.updateLocalChatHandlerProvider = updateLocalChatHandlerProvider;
    this.updateLastMessagesHandlerProvider = updateLastMessagesHandlerProvider;
    this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.appDataStorageProvider = appDataStorageProvider;
  }

  @Override
  public UpdateChatFromWsHandler get() {
    // Each call resolves the five providers left to right and returns a new handler; the
    // ChatsModel passed here and the one inside the UpdateLocalChatHandler come from separate
    // provider calls, so they are the same object only if those providers return a shared
    // instance.
    return newInstance(updateLocalChatHandlerProvider.get(), updateLastMessagesHandlerProvider.get(), chatDetailsHandlerProvider.get(), chatsModelProvider.get(), appDataStorageProvider.get());
  }

  public static UpdateChatFromWsHandler_Factory create(
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider,
      Provider<UpdateLastMessagesHandler> updateLastMessagesHandlerProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<ChatsModel> chatsModelProvider, Provider<AppDataStorage> appDataStorageProvider) {
    return new UpdateChatFromWsHandler_Factory(updateLocalChatHandlerProvider, updateLastMessagesHandlerProvider, chatDetailsHandlerProvider, chatsModelProvider, appDataStorageProvider);
  }

  public static UpdateChatFromWsHandler newInstance(UpdateLocalChatHandler updateLocalChatHandler,
      UpdateLastMessagesHandler updateLastMessagesHandler, ChatDetailsHandler chatDetailsHandler,
      ChatsModel chatsModel, AppDataStorage appDataStorage) {
    return new UpdateChatFromWsHandler(updateLocalChatHandler, updateLastMessagesHandler, chatDetailsHandler, chatsModel, appDataStorage);
  }
}
