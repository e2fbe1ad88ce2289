package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ConsultationsRepository;

/**
 * Builds a CreateConsultationHandler that depends only on the consultations repository.
 */
public final class CreateConsultationHandler_Factory implements Factory<CreateConsultationHandler> {
  private final Provider<ConsultationsRepository> consultationsRepositoryProvider;

  public CreateConsultationHandler_Factory(
      Provider<ConsultationsRepository> consultationsRepositoryProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
  }

  @Override
  public CreateConsultationHandler get() {
    // No instance is retained here; every get() asks the provider and constructs a new handler.
    return newInstance(consultationsRepositoryProvider.get());
  }

  public static CreateConsultationHandler_Factory create(
      Provider<ConsultationsRepository> consultationsRepositoryProvider) {
    return new CreateConsultationHandler_Factory(consultationsRepositoryProvider);
  }

  public static CreateConsultationHandler newInstance(ConsultationsRepository consultationService) {
    return new CreateConsultationHandler(consultationService);
  }
}
