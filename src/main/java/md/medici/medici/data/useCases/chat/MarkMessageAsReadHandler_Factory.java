/*
 * Builds MarkMessageAsReadHandler for Dagger from a ChatRepoProvider, an AppDataStorage and a
 * ChatsModel. They are stored as providers and resolved only when get() runs. The values then go
 * in that order through newInstance to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.di.ChatRepoProvider;

public final class MarkMessageAsReadHandler_Factory implements Factory<MarkMessageAsReadHandler> {
  /**
   * Provider of a ChatRepoProvider object, not of a repository, so get() unwraps only the outer
   * provider.
   */
  private final Provider<ChatRepoProvider> chatRepoProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  public MarkMessageAsReadHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<AppDataStorage> appDataStorageProvider, Provider<ChatsModel> chatsModelProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.chatsModelProvider = chatsModelProvider;
  }

  /**
   * Returns a new handler on each call, resolving the three dependencies left to right.
   */
  @Override
  public MarkMessageAsReadHandler get() {
    return newInstance(chatRepoProvider.get(), appDataStorageProvider.get(), chatsModelProvider.get());
  }

  /**
   * Static counterpart of the constructor, used when the factory is wired.
   */
  public static MarkMessageAsReadHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<AppDataStorage> appDataStorageProvider, Provider<ChatsModel> chatsModelProvider) {
    return new MarkMessageAsReadHandler_Factory(chatRepoProvider, appDataStorageProvider, chatsModelProvider);
  }

  /**
   * The order is repo provider, storage, chats model.
   */
  public static MarkMessageAsReadHandler newInstance(ChatRepoProvider chatRepo,
      AppDataStorage appDataStorage, ChatsModel chatsModel) {
    return new MarkMessageAsReadHandler(chatRepo, appDataStorage, chatsModel);
  }
}
