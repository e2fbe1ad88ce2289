/*
 * Builds GetPollOptionsHandler instances for Dagger from a provider of PractitionerService. A
 * component gets the factory through create and calls get whenever it needs a handler, and get
 * resolves the provider at that moment and hands the service to newInstance.
 */
package md.medici.medici.data.useCases.poll;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PractitionerService;

public final class GetPollOptionsHandler_Factory implements Factory<GetPollOptionsHandler> {
  private final Provider<PractitionerService> practitionersRepositoryProvider;

  public GetPollOptionsHandler_Factory(
      Provider<PractitionerService> practitionersRepositoryProvider) {
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
  }

  public static GetPollOptionsHandler_Factory create(
      Provider<PractitionerService> practitionersRepositoryProvider) {
    return new GetPollOptionsHandler_Factory(practitionersRepositoryProvider);
  }

  public static GetPollOptionsHandler newInstance(
      PractitionerService practitionersRepository) {
    return new GetPollOptionsHandler(practitionersRepository);
  }

  @Override
  public GetPollOptionsHandler get() {
    // Every call builds a new handler, so any reuse of handlers comes from the component's
    // scoping.
    return newInstance(practitionersRepositoryProvider.get());
  }
}
