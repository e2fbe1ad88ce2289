/*
 * Builds ChatUpdateMessageHandler objects from five dependencies. It holds one provider per
 * constructor argument. get pulls a value from each provider and passes them to newInstance, which
 * calls the constructor, while callers that already have the five values can use newInstance
 * alone. No instance is cached here, so each get call produces a new handler.
 */
package md.medici.medici.inapp.handlers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.call.CallManager;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler;
import md.medici.medici.inapp.InAppMessageManager;
import md.medici.medici.utils.ChatMonitor;

public final class ChatUpdateMessageHandler_Factory implements Factory<ChatUpdateMessageHandler> {
    private final Provider<Context> contextProvider;

    private final Provider<InAppMessageManager> messageManagerProvider;

    private final Provider<CallManager> callManagerProvider;

    private final Provider<ChatMonitor> chatMonitorProvider;

    private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

    /**
     * Only stores the providers and calls none of them until get runs, so building the factory
     * does not create any dependency.
     */
    public ChatUpdateMessageHandler_Factory(Provider<Context> contextProvider,
            Provider<InAppMessageManager> messageManagerProvider,
            Provider<CallManager> callManagerProvider,
            Provider<ChatMonitor> chatMonitorProvider,
            Provider<ChatDetailsHandler> chatDetailsHandlerProvider) {
        this.contextProvider = contextProvider;
        this.messageManagerProvider = messageManagerProvider;
        this.callManagerProvider = callManagerProvider;
        this.chatMonitorProvider = chatMonitorProvider;
        this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
    }

    public static ChatUpdateMessageHandler_Factory create(Provider<Context> contextProvider,
            Provider<InAppMessageManager> messageManagerProvider,
            Provider<CallManager> callManagerProvider, Provider<ChatMonitor> chatMonitorProvider,
            Provider<ChatDetailsHandler> chatDetailsHandlerProvider) {
        return new ChatUpdateMessageHandler_Factory(contextProvider,
                messageManagerProvider, callManagerProvider, chatMonitorProvider, chatDetailsHandlerProvider);
    }

    public static ChatUpdateMessageHandler newInstance(Context context,
            InAppMessageManager messageManager, CallManager callManager,
            ChatMonitor chatMonitor, ChatDetailsHandler chatDetailsHandler) {
        return new ChatUpdateMessageHandler(context, messageManager, callManager, chatMonitor, chatDetailsHandler);
    }

    @Override
    public ChatUpdateMessageHandler get() {
        // Java evaluates the arguments left to right, so the providers are called in the order
        // context, message manager, call manager, chat monitor, chat details handler. Each
        // provider is called exactly once per get call.
        return newInstance(contextProvider.get(), messageManagerProvider.get(), callManagerProvider.get(), chatMonitorProvider.get(), chatDetailsHandlerProvider.get());
    }
}
