/*
 * Builds GetConsultationHandler objects for a Dagger graph from a ConsultationService provider and
 * a ConsultationsModel provider. create stores both providers, and get resolves them each time and
 * passes them to newInstance. newInstance simply calls the handler's constructor with the service
 * first and the model second.
 */
package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ConsultationsModel;
import md.medici.medici.data.repository.ConsultationService;

public final class GetConsultationHandler_Factory implements Factory<GetConsultationHandler> {
  private final Provider<ConsultationService> consultationsRepositoryProvider;

  private final Provider<ConsultationsModel> consultationsModelProvider;

  public GetConsultationHandler_Factory(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<ConsultationsModel> consultationsModelProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
    this.consultationsModelProvider = consultationsModelProvider;
  }

  @Override
  public GetConsultationHandler get() {
    // No result is kept between calls, so two get calls give two handlers, which still share one
    // service and one model if their providers return the same instance.
    return newInstance(consultationsRepositoryProvider.get(), consultationsModelProvider.get());
  }

  public static GetConsultationHandler_Factory create(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<ConsultationsModel> consultationsModelProvider) {
    return new GetConsultationHandler_Factory(consultationsRepositoryProvider, consultationsModelProvider);
  }

  public static GetConsultationHandler newInstance(ConsultationService consultationService,
      ConsultationsModel consultationsModel) {
    return new GetConsultationHandler(consultationService, consultationsModel);
  }
}
