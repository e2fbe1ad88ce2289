/*
 * Dagger factory for ConsultationsUpdater that wires in the chat WebSocket client, the
 * consultations model and the chat details handler. The providers are only stored at construction.
 * get() resolves each once, left to right, and hands the three values to newInstance, which
 * invokes the constructor.
 */
package md.medici.medici.data.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.data.models.ConsultationsModel;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler;

public final class ConsultationsUpdater_Factory implements Factory<ConsultationsUpdater> {
  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  private final Provider<ConsultationsModel> consultationsModelProvider;

  private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

  public ConsultationsUpdater_Factory(Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<ConsultationsModel> consultationsModelProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider) {
    this.webSocketsHolderProvider = webSocketsHolderProvider;
    this.consultationsModelProvider = consultationsModelProvider;
    this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
  }

  @Override
  public ConsultationsUpdater get() {
    // Returns a new ConsultationsUpdater on each call; the providers decide whether its
    // dependencies are shared between calls.
    return newInstance(webSocketsHolderProvider.get(), consultationsModelProvider.get(), chatDetailsHandlerProvider.get());
  }

  public static ConsultationsUpdater_Factory create(
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<ConsultationsModel> consultationsModelProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider) {
    return new ConsultationsUpdater_Factory(webSocketsHolderProvider, consultationsModelProvider, chatDetailsHandlerProvider);
  }

  /**
   * Builds the updater straight from instances already in hand, with no providers involved.
   */
  public static ConsultationsUpdater newInstance(ChatWebSocketsClient webSocketsHolder,
      ConsultationsModel consultationsModel, ChatDetailsHandler chatDetailsHandler) {
    return new ConsultationsUpdater(webSocketsHolder, consultationsModel, chatDetailsHandler);
  }
}
