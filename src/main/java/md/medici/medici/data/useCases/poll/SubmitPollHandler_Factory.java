/*
 * Builds SubmitPollHandler instances for Dagger from a PractitionerService provider that is fixed
 * when the factory is built. get resolves that provider and delegates to newInstance, which code
 * already holding a service can also call directly.
 */
package md.medici.medici.data.useCases.poll;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PractitionerService;

public final class SubmitPollHandler_Factory implements Factory<SubmitPollHandler> {
  private final Provider<PractitionerService> practitionersRepositoryProvider;

  public SubmitPollHandler_Factory(Provider<PractitionerService> practitionersRepositoryProvider) {
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
  }

  public static SubmitPollHandler_Factory create(
      Provider<PractitionerService> practitionersRepositoryProvider) {
    return new SubmitPollHandler_Factory(practitionersRepositoryProvider);
  }

  public static SubmitPollHandler newInstance(PractitionerService practitionersRepository) {
    return new SubmitPollHandler(practitionersRepository);
  }

  @Override
  public SubmitPollHandler get() {
    // Each call builds a new handler with whatever service the provider yields at that moment.
    return newInstance(practitionersRepositoryProvider.get());
  }
}
