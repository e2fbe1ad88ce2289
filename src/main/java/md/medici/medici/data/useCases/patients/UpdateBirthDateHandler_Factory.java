/*
 * Supplies UpdateBirthDateHandler instances to Dagger by holding one provider for the
 * PatientService2 repository and one for the ProfileModel. It resolves both on each get and passes
 * them to the static newInstance.
 */
package md.medici.medici.data.useCases.patients;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;

public final class UpdateBirthDateHandler_Factory implements Factory<UpdateBirthDateHandler> {
  private final Provider<PatientService2> repositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public UpdateBirthDateHandler_Factory(Provider<PatientService2> repositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public UpdateBirthDateHandler get() {
    // Nothing is cached here, so two calls give two handlers. Whether those handlers share a
    // repository or profile depends only on what the providers return.
    return newInstance(repositoryProvider.get(), profileModelProvider.get());
  }

  public static UpdateBirthDateHandler_Factory create(
      Provider<PatientService2> repositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new UpdateBirthDateHandler_Factory(repositoryProvider, profileModelProvider);
  }

  public static UpdateBirthDateHandler newInstance(PatientService2 repository,
      ProfileModel profileModel) {
    return new UpdateBirthDateHandler(repository, profileModel);
  }
}
