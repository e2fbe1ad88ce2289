/*
 * Builds ChatMessagesModel objects from a ChatMessageDao and a source of ChatTranslations. The DAO
 * is resolved when get() runs. The ChatTranslations provider itself is handed to the model, which
 * leaves it to the model when and how often translations are obtained.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatTranslations;
import md.medici.medici.data.room.ChatMessageDao;

public final class ChatMessagesModel_Factory implements Factory<ChatMessagesModel> {
  private final Provider<ChatMessageDao> messagesDaoProvider;

  private final Provider<ChatTranslations> chatTranslationsFactoryProvider;

  public ChatMessagesModel_Factory(Provider<ChatMessageDao> messagesDaoProvider,
      Provider<ChatTranslations> chatTranslationsFactoryProvider) {
    this.messagesDaoProvider = messagesDaoProvider;
    this.chatTranslationsFactoryProvider = chatTranslationsFactoryProvider;
  }

  @Override
  public ChatMessagesModel get() {
    // Unlike the DAO, the translations provider is passed without calling get(), so building the
    // model creates no ChatTranslations instance.
    return newInstance(messagesDaoProvider.get(), chatTranslationsFactoryProvider);
  }

  public static ChatMessagesModel_Factory create(Provider<ChatMessageDao> messagesDaoProvider,
      Provider<ChatTranslations> chatTranslationsFactoryProvider) {
    return new ChatMessagesModel_Factory(messagesDaoProvider, chatTranslationsFactoryProvider);
  }

  public static ChatMessagesModel newInstance(ChatMessageDao messagesDao,
      Provider<ChatTranslations> chatTranslationsFactory) {
    return new ChatMessagesModel(messagesDao, chatTranslationsFactory);
  }
}
