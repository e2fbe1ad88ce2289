/*
 * Builds a MessageHandlerRouter from a map that links each InAppMessageType to a provider of
 * BaseMessageHandler.
 */
package md.medici.medici.inapp.handlers;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import md.medici.medici.data.dto.inapp.InAppMessageType;

public final class InAppMessageHandlersImpl_Factory implements Factory<MessageHandlerRouter> {
  private final Provider<Map<InAppMessageType, Provider<BaseMessageHandler>>> handlersProvider;

  public InAppMessageHandlersImpl_Factory(
      Provider<Map<InAppMessageType, Provider<BaseMessageHandler>>> handlersProvider) {
    this.handlersProvider = handlersProvider;
  }

  public static InAppMessageHandlersImpl_Factory create(
      Provider<Map<InAppMessageType, Provider<BaseMessageHandler>>> handlersProvider) {
    return new InAppMessageHandlersImpl_Factory(handlersProvider);
  }

  public static MessageHandlerRouter newInstance(
      Map<InAppMessageType, Provider<BaseMessageHandler>> handlers) {
    return new MessageHandlerRouter(handlers);
  }

  @Override
  public MessageHandlerRouter get() {
    // Only the map provider is called here. The per-type handler providers inside the map are
    // passed on uncalled, so this factory creates no handler object when it builds the router.
    return newInstance(handlersProvider.get());
  }
}
