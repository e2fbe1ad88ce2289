/*
 * Builds GetChatMessageHandler for Dagger from a ChatRepoProvider and a ChatMessagesModel. Both
 * are resolved at get() and passed in that order to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatMessagesModel;
import md.medici.medici.di.ChatRepoProvider;

public final class GetChatMessageHandler_Factory implements Factory<GetChatMessageHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  /**
   * Supplies the ChatMessagesModel, the same model type that LoadMessagesHandler_Factory asks for.
   */
  private final Provider<ChatMessagesModel> messagesModelProvider;

  public GetChatMessageHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<ChatMessagesModel> messagesModelProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.messagesModelProvider = messagesModelProvider;
  }

  /**
   * Each call yields a separate handler built from dependencies resolved for that call.
   */
  @Override
  public GetChatMessageHandler get() {
    return newInstance(chatRepoProvider.get(), messagesModelProvider.get());
  }

  public static GetChatMessageHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<ChatMessagesModel> messagesModelProvider) {
    return new GetChatMessageHandler_Factory(chatRepoProvider, messagesModelProvider);
  }

  /**
   * Keep this parameter order in step with get() and the handler's constructor.
   */
  public static GetChatMessageHandler newInstance(ChatRepoProvider chatRepo,
      ChatMessagesModel messagesModel) {
    return new GetChatMessageHandler(chatRepo, messagesModel);
  }
}
