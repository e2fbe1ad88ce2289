/*
 * Builds CreateConsultationHandler objects for a Dagger graph, with a ConsultationService as the
 * handler's only dependency. create stores the provider, and get resolves it and builds the
 * handler through newInstance.
 */
package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ConsultationService;

public final class CreateConsultationHandler_Factory implements Factory<CreateConsultationHandler> {
  private final Provider<ConsultationService> consultationsRepositoryProvider;

  public CreateConsultationHandler_Factory(
      Provider<ConsultationService> consultationsRepositoryProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
  }

  @Override
  public CreateConsultationHandler get() {
    // Returns a separate handler on every call; nothing in this factory keeps the result, so any
    // single-instance behaviour has to come from scoping outside it.
    return newInstance(consultationsRepositoryProvider.get());
  }

  public static CreateConsultationHandler_Factory create(
      Provider<ConsultationService> consultationsRepositoryProvider) {
    return new CreateConsultationHandler_Factory(consultationsRepositoryProvider);
  }

  public static CreateConsultationHandler newInstance(ConsultationService consultationService) {
    return new CreateConsultationHandler(consultationService);
  }
}
