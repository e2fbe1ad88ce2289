/*
 * Builds ChatMessagesHandler for Dagger from a ChatRepoProvider and a CheckAutoTranslateHandler
 * from the translate use cases. Both providers are resolved when a handler is requested.
 * LastMessagesHandler_Factory and LoadMessagesHandler_Factory in this package ask for this same
 * ChatMessagesHandler type.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.translate.CheckAutoTranslateHandler;
import md.medici.medici.di.ChatRepoProvider;

public final class ChatMessagesHandler_Factory implements Factory<ChatMessagesHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  private final Provider<CheckAutoTranslateHandler> checkAutoTranslateHandlerProvider;

  public ChatMessagesHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<CheckAutoTranslateHandler> checkAutoTranslateHandlerProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.checkAutoTranslateHandlerProvider = checkAutoTranslateHandlerProvider;
  }

  /**
   * Resolves the repo provider first, then the auto-translate handler, and returns a new handler
   * on each call.
   */
  @Override
  public ChatMessagesHandler get() {
    return newInstance(chatRepoProvider.get(), checkAutoTranslateHandlerProvider.get());
  }

  public static ChatMessagesHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<CheckAutoTranslateHandler> checkAutoTranslateHandlerProvider) {
    return new ChatMessagesHandler_Factory(chatRepoProvider, checkAutoTranslateHandlerProvider);
  }

  /**
   * Takes dependencies that are already built, for callers that go around the providers.
   */
  public static ChatMessagesHandler newInstance(ChatRepoProvider chatRepo,
      CheckAutoTranslateHandler checkAutoTranslateHandler) {
    return new ChatMessagesHandler(chatRepo, checkAutoTranslateHandler);
  }
}
