/*
 * Builds EndConsultationHandler objects for a Dagger graph from three providers:
 * ConsultationService, ChatDetailsHandler and Analytics. Because ChatDetailsHandler is itself a
 * use-case handler, the graph must be able to build that handler before it can produce this one.
 * create captures the providers, get resolves them in declaration order, and newInstance does the
 * construction.
 */
package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.Analytics;
import md.medici.medici.data.repository.ConsultationService;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler;

public final class EndConsultationHandler_Factory implements Factory<EndConsultationHandler> {
  private final Provider<ConsultationService> consultationsRepositoryProvider;

  private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public EndConsultationHandler_Factory(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<Analytics> analyticsProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
    this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EndConsultationHandler get() {
    // All three providers are called on every request, so any side effects of building the chat
    // handler or the analytics object happen on each get unless their providers are scoped.
    return newInstance(consultationsRepositoryProvider.get(), chatDetailsHandlerProvider.get(), analyticsProvider.get());
  }

  public static EndConsultationHandler_Factory create(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<Analytics> analyticsProvider) {
    return new EndConsultationHandler_Factory(consultationsRepositoryProvider, chatDetailsHandlerProvider, analyticsProvider);
  }

  public static EndConsultationHandler newInstance(ConsultationService consultationRepository,
      ChatDetailsHandler chatDetailsHandler, Analytics analytics) {
    return new EndConsultationHandler(consultationRepository, chatDetailsHandler, analytics);
  }
}
