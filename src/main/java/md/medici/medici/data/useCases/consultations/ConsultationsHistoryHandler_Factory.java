/*
 * Builds ConsultationsHistoryHandler objects for a Dagger graph from a ConsultationService
 * provider and a ConsultationsModel provider. create wraps the two providers once. Each later get
 * resolves them and passes the results to newInstance, service first and model second. newInstance
 * can also be called directly by code that already holds both objects.
 */
package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ConsultationsModel;
import md.medici.medici.data.repository.ConsultationService;

public final class ConsultationsHistoryHandler_Factory implements Factory<ConsultationsHistoryHandler> {
  private final Provider<ConsultationService> consultationsRepositoryProvider;

  private final Provider<ConsultationsModel> consultationsModelProvider;

  public ConsultationsHistoryHandler_Factory(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<ConsultationsModel> consultationsModelProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
    this.consultationsModelProvider = consultationsModelProvider;
  }

  @Override
  public ConsultationsHistoryHandler get() {
    // The providers are only consulted here, so a model or service that its provider creates
    // lazily is not built until the first handler is requested.
    return newInstance(consultationsRepositoryProvider.get(), consultationsModelProvider.get());
  }

  public static ConsultationsHistoryHandler_Factory create(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<ConsultationsModel> consultationsModelProvider) {
    return new ConsultationsHistoryHandler_Factory(consultationsRepositoryProvider, consultationsModelProvider);
  }

  public static ConsultationsHistoryHandler newInstance(ConsultationService consultationService,
      ConsultationsModel consultationsModel) {
    return new ConsultationsHistoryHandler(consultationService, consultationsModel);
  }
}
