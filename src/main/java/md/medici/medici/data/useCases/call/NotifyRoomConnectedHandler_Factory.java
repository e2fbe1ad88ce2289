/*
 * Supplies NotifyRoomConnectedHandler objects to Dagger. The stored provider of ChatRepoProvider
 * is resolved on each get() and the value handed to newInstance, which gives a new handler on
 * every call.
 */
package md.medici.medici.data.useCases.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.di.ChatRepoProvider;

public final class NotifyRoomConnectedHandler_Factory implements Factory<NotifyRoomConnectedHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  public NotifyRoomConnectedHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public NotifyRoomConnectedHandler get() {
    return newInstance(chatRepoProvider.get());
  }

  /**
   * Stores the provider only; resolution waits until get() is called.
   */
  public static NotifyRoomConnectedHandler_Factory create(
      Provider<ChatRepoProvider> chatRepoProvider) {
    return new NotifyRoomConnectedHandler_Factory(chatRepoProvider);
  }

  public static NotifyRoomConnectedHandler newInstance(ChatRepoProvider chatRepo) {
    return new NotifyRoomConnectedHandler(chatRepo);
  }
}
