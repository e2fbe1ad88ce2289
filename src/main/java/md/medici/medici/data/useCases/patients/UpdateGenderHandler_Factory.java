/*
 * Creates UpdateGenderHandler objects for Dagger. The constructor or create stores providers for
 * PatientService2 and ProfileModel, and get resolves them and forwards the values to newInstance.
 * Code that already holds both dependencies can also call newInstance directly.
 */
package md.medici.medici.data.useCases.patients;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;

public final class UpdateGenderHandler_Factory implements Factory<UpdateGenderHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public UpdateGenderHandler_Factory(Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public UpdateGenderHandler get() {
    // Each call resolves both providers again and constructs a new handler, passing the repository
    // argument first and the profile model second.
    return newInstance(patientRepositoryProvider.get(), profileModelProvider.get());
  }

  public static UpdateGenderHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new UpdateGenderHandler_Factory(patientRepositoryProvider, profileModelProvider);
  }

  public static UpdateGenderHandler newInstance(PatientService2 patientRepository,
      ProfileModel profileModel) {
    return new UpdateGenderHandler(patientRepository, profileModel);
  }
}
