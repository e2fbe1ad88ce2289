/*
 * Builds NewMessageHandler instances from providers of ChatRepoProvider, InboxModel and Analytics.
 * The constructor only stores the providers; get() asks each one for a value and hands the results
 * to newInstance, which calls the handler constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.Analytics;
import md.medici.medici.data.models.InboxModel;
import md.medici.medici.di.ChatRepoProvider;

public final class NewMessageHandler_Factory implements Factory<NewMessageHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  private final Provider<InboxModel> inboxModelProvider;

  private final Provider<Analytics> analyticsProvider;

  public NewMessageHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<InboxModel> inboxModelProvider, Provider<Analytics> analyticsProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.inboxModelProvider = inboxModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NewMessageHandler get() {
    // Nothing is cached here, so every get() creates a new handler; Java evaluates the arguments
    // left to right, so the providers are queried in declaration order.
    return newInstance(chatRepoProvider.get(), inboxModelProvider.get(), analyticsProvider.get());
  }

  public static NewMessageHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<InboxModel> inboxModelProvider, Provider<Analytics> analyticsProvider) {
    return new NewMessageHandler_Factory(chatRepoProvider, inboxModelProvider, analyticsProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold the dependencies.
   */
  public static NewMessageHandler newInstance(ChatRepoProvider chatRepo, InboxModel inboxModel,
      Analytics analytics) {
    return new NewMessageHandler(chatRepo, inboxModel, analytics);
  }
}
