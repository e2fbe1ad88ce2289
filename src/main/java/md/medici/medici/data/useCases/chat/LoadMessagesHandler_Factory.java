/*
 * Builds LoadMessagesHandler for Dagger from a ChatMessagesHandler and a ChatMessagesModel. Both
 * providers are resolved inside get() and passed in that order to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatMessagesModel;

public final class LoadMessagesHandler_Factory implements Factory<LoadMessagesHandler> {
  /**
   * Provider of ChatMessagesHandler; that handler's factory in this package needs a
   * ChatRepoProvider and a CheckAutoTranslateHandler.
   */
  private final Provider<ChatMessagesHandler> chatMessagesHandlerProvider;

  private final Provider<ChatMessagesModel> messagesModelProvider;

  public LoadMessagesHandler_Factory(Provider<ChatMessagesHandler> chatMessagesHandlerProvider,
      Provider<ChatMessagesModel> messagesModelProvider) {
    this.chatMessagesHandlerProvider = chatMessagesHandlerProvider;
    this.messagesModelProvider = messagesModelProvider;
  }

  /**
   * Builds a new handler on each call. If a provider fails, the exception propagates and no
   * handler is built.
   */
  @Override
  public LoadMessagesHandler get() {
    return newInstance(chatMessagesHandlerProvider.get(), messagesModelProvider.get());
  }

  public static LoadMessagesHandler_Factory create(
      Provider<ChatMessagesHandler> chatMessagesHandlerProvider,
      Provider<ChatMessagesModel> messagesModelProvider) {
    return new LoadMessagesHandler_Factory(chatMessagesHandlerProvider, messagesModelProvider);
  }

  /**
   * Builds the handler directly from dependencies that already exist.
   */
  public static LoadMessagesHandler newInstance(ChatMessagesHandler chatMessagesHandler,
      ChatMessagesModel messagesModel) {
    return new LoadMessagesHandler(chatMessagesHandler, messagesModel);
  }
}
