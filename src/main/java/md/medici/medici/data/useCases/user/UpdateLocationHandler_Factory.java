/*
 * Builds UpdateLocationHandler from a PatientService2 repository and a ProfileModel, resolving
 * both providers in that order on each get() and passing them through newInstance. The handlers
 * share a profile model only if the ProfileModel binding supplies the same object.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;

public final class UpdateLocationHandler_Factory implements Factory<UpdateLocationHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public UpdateLocationHandler_Factory(Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public UpdateLocationHandler get() {
    // A provider that throws stops construction here, and no handler is built.
    return newInstance(patientRepositoryProvider.get(), profileModelProvider.get());
  }

  public static UpdateLocationHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new UpdateLocationHandler_Factory(patientRepositoryProvider, profileModelProvider);
  }

  /**
   * Positional arguments must match the UpdateLocationHandler constructor.
   */
  public static UpdateLocationHandler newInstance(PatientService2 patientRepository,
      ProfileModel profileModel) {
    return new UpdateLocationHandler(patientRepository, profileModel);
  }
}
