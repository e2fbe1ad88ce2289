/*
 * Builds SearchForPractitionersHandler objects for Dagger from a PractitionerService obtained
 * through an injected Provider. get resolves the service per request and delegates construction to
 * the static newInstance, which can also be called with a service directly.
 */
package md.medici.medici.data.useCases.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PractitionerService;

public final class SearchForPractitionersHandler_Factory implements Factory<SearchForPractitionersHandler> {
  private final Provider<PractitionerService> practitionersRepositoryProvider;

  public SearchForPractitionersHandler_Factory(
      Provider<PractitionerService> practitionersRepositoryProvider) {
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
  }

  @Override
  public SearchForPractitionersHandler get() {
    // A fresh handler is made on every call; whether the service is shared depends on the
    // Provider's binding.
    return newInstance(practitionersRepositoryProvider.get());
  }

  public static SearchForPractitionersHandler_Factory create(
      Provider<PractitionerService> practitionersRepositoryProvider) {
    return new SearchForPractitionersHandler_Factory(practitionersRepositoryProvider);
  }

  public static SearchForPractitionersHandler newInstance(
      PractitionerService practitionersRepository) {
    // The sole constructor call for the handler, used by both get and direct callers.
    return new SearchForPractitionersHandler(practitionersRepository);
  }
}
