/*
 * Builds ChangeChatAdminHandler for Dagger. Its one dependency, a ChatRepoProvider, is resolved on
 * each get() and passed to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.di.ChatRepoProvider;

public final class ChangeChatAdminHandler_Factory implements Factory<ChangeChatAdminHandler> {
  /**
   * Provider of a ChatRepoProvider object, not of a repository itself, so get() unwraps only one
   * level.
   */
  private final Provider<ChatRepoProvider> chatRepoProvider;

  public ChangeChatAdminHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public ChangeChatAdminHandler get() {
    return newInstance(chatRepoProvider.get());
  }

  public static ChangeChatAdminHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider) {
    return new ChangeChatAdminHandler_Factory(chatRepoProvider);
  }

  public static ChangeChatAdminHandler newInstance(ChatRepoProvider chatRepo) {
    return new ChangeChatAdminHandler(chatRepo);
  }
}
