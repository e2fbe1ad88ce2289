/*
 * Builds ConsultationReviewHandler objects for a Dagger graph from a single ConsultationService
 * provider. The provider is not resolved until get runs; get then fetches the service and passes
 * it through newInstance.
 */
package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ConsultationService;

public final class ConsultationReviewHandler_Factory implements Factory<ConsultationReviewHandler> {
  private final Provider<ConsultationService> consultationsRepositoryProvider;

  public ConsultationReviewHandler_Factory(
      Provider<ConsultationService> consultationsRepositoryProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
  }

  @Override
  public ConsultationReviewHandler get() {
    // A new handler is made on every call; only the service may be reused, and only if its
    // provider is scoped.
    return newInstance(consultationsRepositoryProvider.get());
  }

  public static ConsultationReviewHandler_Factory create(
      Provider<ConsultationService> consultationsRepositoryProvider) {
    return new ConsultationReviewHandler_Factory(consultationsRepositoryProvider);
  }

  public static ConsultationReviewHandler newInstance(ConsultationService consultationService) {
    return new ConsultationReviewHandler(consultationService);
  }
}
