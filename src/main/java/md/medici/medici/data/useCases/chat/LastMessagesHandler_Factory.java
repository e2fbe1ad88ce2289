/*
 * Builds LastMessagesHandler for Dagger from two other chat handlers, ChatMessagesHandler and
 * UpdateLastMessagesHandler. Both are resolved from their providers when get() runs. Both types
 * live in this package, which is why only the Dagger and injection imports appear.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastMessagesHandler_Factory implements Factory<LastMessagesHandler> {
  private final Provider<ChatMessagesHandler> chatMessagesHandlerProvider;

  private final Provider<UpdateLastMessagesHandler> updateLastMessagesHandlerProvider;

  public LastMessagesHandler_Factory(Provider<ChatMessagesHandler> chatMessagesHandlerProvider,
      Provider<UpdateLastMessagesHandler> updateLastMessagesHandlerProvider) {
    this.chatMessagesHandlerProvider = chatMessagesHandlerProvider;
    this.updateLastMessagesHandlerProvider = updateLastMessagesHandlerProvider;
  }

  /**
   * Resolving ChatMessagesHandler can in turn pull in its repo and auto-translate dependencies. A
   * new LastMessagesHandler is returned on each call.
   */
  @Override
  public LastMessagesHandler get() {
    return newInstance(chatMessagesHandlerProvider.get(), updateLastMessagesHandlerProvider.get());
  }

  public static LastMessagesHandler_Factory create(
      Provider<ChatMessagesHandler> chatMessagesHandlerProvider,
      Provider<UpdateLastMessagesHandler> updateLastMessagesHandlerProvider) {
    return new LastMessagesHandler_Factory(chatMessagesHandlerProvider, updateLastMessagesHandlerProvider);
  }

  /**
   * The order is chat-messages handler, then last-messages updater, as the handler's constructor
   * expects.
   */
  public static LastMessagesHandler newInstance(ChatMessagesHandler chatMessagesHandler,
      UpdateLastMessagesHandler updateLastMessagesHandler) {
    return new LastMessagesHandler(chatMessagesHandler, updateLastMessagesHandler);
  }
}
