/*
 * Builds ConsultationNotesHandler objects for a Dagger graph. It takes a ConsultationService and a
 * ConsultationsModel from two providers and hands them to the handler's constructor. The graph
 * calls create once with both providers, then calls get each time it needs a handler. Both get and
 * direct callers build the handler through newInstance.
 */
package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ConsultationsModel;
import md.medici.medici.data.repository.ConsultationService;

public final class ConsultationNotesHandler_Factory implements Factory<ConsultationNotesHandler> {
  private final Provider<ConsultationService> consultationsRepositoryProvider;

  private final Provider<ConsultationsModel> consultationsModelProvider;

  public ConsultationNotesHandler_Factory(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<ConsultationsModel> consultationsModelProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
    this.consultationsModelProvider = consultationsModelProvider;
  }

  @Override
  public ConsultationNotesHandler get() {
    // Each call asks both providers again and builds a new handler, so whether the service and
    // model are shared depends only on how those providers are scoped.
    return newInstance(consultationsRepositoryProvider.get(), consultationsModelProvider.get());
  }

  public static ConsultationNotesHandler_Factory create(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<ConsultationsModel> consultationsModelProvider) {
    return new ConsultationNotesHandler_Factory(consultationsRepositoryProvider, consultationsModelProvider);
  }

  public static ConsultationNotesHandler newInstance(ConsultationService consultationService,
      ConsultationsModel consultationsModel) {
    return new ConsultationNotesHandler(consultationService, consultationsModel);
  }
}
