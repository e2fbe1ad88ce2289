/*
 * Produces UpdateMissingInfoHandler objects for Dagger from two providers, one for PatientService2
 * and one for ProfileModel. The get method resolves both and delegates to newInstance, so the
 * handler is built the same way whether Dagger goes through get or code calls newInstance with
 * values it already has.
 */
package md.medici.medici.data.useCases.patients;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;

public final class UpdateMissingInfoHandler_Factory implements Factory<UpdateMissingInfoHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public UpdateMissingInfoHandler_Factory(Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public UpdateMissingInfoHandler get() {
    return newInstance(patientRepositoryProvider.get(), profileModelProvider.get());
  }

  public static UpdateMissingInfoHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new UpdateMissingInfoHandler_Factory(patientRepositoryProvider, profileModelProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, with no null checks at
   * this level.
   */
  public static UpdateMissingInfoHandler newInstance(PatientService2 patientRepository,
      ProfileModel profileModel) {
    return new UpdateMissingInfoHandler(patientRepository, profileModel);
  }
}
