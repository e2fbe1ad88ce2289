/*
 * Builds ChangeStatusHandler instances for Dagger from two providers, one for PractitionerService
 * and one for ProfileModel. A component gets the factory through create and then calls get. get
 * resolves both providers and passes the results to newInstance in the order the handler's
 * constructor takes them.
 */
package md.medici.medici.data.useCases.practitioners;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PractitionerService;

public final class ChangeStatusHandler_Factory implements Factory<ChangeStatusHandler> {
  private final Provider<PractitionerService> practitionersRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public ChangeStatusHandler_Factory(Provider<PractitionerService> practitionersRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public ChangeStatusHandler get() {
    // Both providers are queried on each call, repository first, so each handler gets whatever
    // instances their bindings yield at that moment.
    return newInstance(practitionersRepositoryProvider.get(), profileModelProvider.get());
  }

  public static ChangeStatusHandler_Factory create(
      Provider<PractitionerService> practitionersRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new ChangeStatusHandler_Factory(practitionersRepositoryProvider, profileModelProvider);
  }

  public static ChangeStatusHandler newInstance(PractitionerService practitionersRepository,
      ProfileModel profileModel) {
    return new ChangeStatusHandler(practitionersRepository, profileModel);
  }
}
