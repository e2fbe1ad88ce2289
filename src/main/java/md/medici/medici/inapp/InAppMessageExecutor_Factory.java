/*
 * Builds InAppMessageExecutor objects from three dependencies: the message manager, a
 * MessageHandler and a kotlinx Json instance. create() wraps the providers in a factory, get()
 * resolves each provider once per call, and newInstance() does the plain construction and can be
 * called without any providers.
 */
package md.medici.medici.inapp;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.inapp.handlers.MessageHandler;

import kotlinx.serialization.json.Json;

public final class InAppMessageExecutor_Factory implements Factory<InAppMessageExecutor> {
  private final Provider<InAppMessageManager> messageManagerProvider;

  private final Provider<MessageHandler> handlersProvider;

  private final Provider<Json> jsonProvider;

  public InAppMessageExecutor_Factory(Provider<InAppMessageManager> messageManagerProvider,
      Provider<MessageHandler> handlersProvider, Provider<Json> jsonProvider) {
    this.messageManagerProvider = messageManagerProvider;
    this.handlersProvider = handlersProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public InAppMessageExecutor get() {
    // Providers are resolved in constructor-argument order. A fresh executor is made on every
    // get(), so whether one executor is shared depends on whatever holds this factory.
    return newInstance(messageManagerProvider.get(), handlersProvider.get(), jsonProvider.get());
  }

  public static InAppMessageExecutor_Factory create(
      Provider<InAppMessageManager> messageManagerProvider,
      Provider<MessageHandler> handlersProvider, Provider<Json> jsonProvider) {
    return new InAppMessageExecutor_Factory(messageManagerProvider, handlersProvider, jsonProvider);
  }

  public static InAppMessageExecutor newInstance(InAppMessageManager messageManager,
      MessageHandler handlers, Json json) {
    return new InAppMessageExecutor(messageManager, handlers, json);
  }
}
