package md.medici.medici.data.useCases.consultations;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ConsultationsRepository;

/**
 * Builds a DosespotWindowHandler whose sole dependency is the consultations repository.
 */
public final class DosespotWindowHandler_Factory implements Factory<DosespotWindowHandler> {
  private final Provider<ConsultationsRepository> consultationsRepositoryProvider;

  public DosespotWindowHandler_Factory(
      Provider<ConsultationsRepository> consultationsRepositoryProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
  }

  @Override
  public DosespotWindowHandler get() {
    // Every call resolves the repository again and creates a new handler. This factory keeps no
    // state besides the provider.
    return newInstance(consultationsRepositoryProvider.get());
  }

  public static DosespotWindowHandler_Factory create(
      Provider<ConsultationsRepository> consultationsRepositoryProvider) {
    return new DosespotWindowHandler_Factory(consultationsRepositoryProvider);
  }

  public static DosespotWindowHandler newInstance(ConsultationsRepository consultationService) {
    return new DosespotWindowHandler(consultationService);
  }
}
