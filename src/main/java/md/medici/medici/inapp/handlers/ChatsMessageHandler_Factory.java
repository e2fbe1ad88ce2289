/*
 * Creates ChatsMessageHandler objects from a ChatsModel, a ChatDetailsHandler and an
 * InAppMessageManager. get draws one value from each stored provider and passes them to
 * newInstance, which runs the constructor. Nothing is kept between calls, so every get call yields
 * a new handler.
 */
package md.medici.medici.inapp.handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class ChatsMessageHandler_Factory implements Factory<ChatsMessageHandler> {
    private final Provider<ChatsModel> chatsModelProvider;

    private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

    private final Provider<InAppMessageManager> messageManagerProvider;

    public ChatsMessageHandler_Factory(Provider<ChatsModel> chatsModelProvider,
            Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
            Provider<InAppMessageManager> messageManagerProvider) {
        this.chatsModelProvider = chatsModelProvider;
        this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
        this.messageManagerProvider = messageManagerProvider;
    }

    /**
     * Does the same as the public constructor, so wiring code can obtain the factory through a
     * static method. No provider is called here.
     */
    public static ChatsMessageHandler_Factory create(Provider<ChatsModel> chatsModelProvider,
            Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
            Provider<InAppMessageManager> messageManagerProvider) {
        return new ChatsMessageHandler_Factory(chatsModelProvider, chatDetailsHandlerProvider, messageManagerProvider);
    }

    public static ChatsMessageHandler newInstance(ChatsModel chatsModel,
            ChatDetailsHandler chatDetailsHandler, InAppMessageManager messageManager) {
        return new ChatsMessageHandler(chatsModel, chatDetailsHandler, messageManager);
    }

    @Override
    public ChatsMessageHandler get() {
        // Providers are queried in argument order: chats model first, then chat details handler,
        // then message manager.
        return newInstance(chatsModelProvider.get(), chatDetailsHandlerProvider.get(), messageManagerProvider.get());
    }
}
