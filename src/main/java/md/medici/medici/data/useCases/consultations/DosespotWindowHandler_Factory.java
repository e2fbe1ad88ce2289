/*
 * Builds DosespotWindowHandler objects for a Dagger graph by resolving one ConsultationService
 * provider and passing the service to the handler's constructor through newInstance.
 */
package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ConsultationService;

public final class DosespotWindowHandler_Factory implements Factory<DosespotWindowHandler> {
  private final Provider<ConsultationService> consultationsRepositoryProvider;

  public DosespotWindowHandler_Factory(
      Provider<ConsultationService> consultationsRepositoryProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
  }

  @Override
  public DosespotWindowHandler get() {
    return newInstance(consultationsRepositoryProvider.get());
  }

  /**
   * Makes a new factory on each call and stores the given provider as it is; a null provider only
   * fails, with a NullPointerException, once get runs.
   */
  public static DosespotWindowHandler_Factory create(
      Provider<ConsultationService> consultationsRepositoryProvider) {
    return new DosespotWindowHandler_Factory(consultationsRepositoryProvider);
  }

  public static DosespotWindowHandler newInstance(ConsultationService consultationService) {
    return new DosespotWindowHandler(consultationService);
  }
}
