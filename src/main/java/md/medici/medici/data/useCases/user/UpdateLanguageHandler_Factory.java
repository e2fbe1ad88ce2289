/*
 * Creates UpdateLanguageHandler objects from a PatientService2 repository and a ProfileModel.
 * get() reads both providers in that order and passes the results positionally through newInstance
 * to the constructor. Whether handlers share the profile model depends on the ProfileModel
 * binding, because nothing is kept here.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;

public final class UpdateLanguageHandler_Factory implements Factory<UpdateLanguageHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public UpdateLanguageHandler_Factory(Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public UpdateLanguageHandler get() {
    // The repository is obtained before the profile model, and both are obtained again on every
    // call.
    return newInstance(patientRepositoryProvider.get(), profileModelProvider.get());
  }

  public static UpdateLanguageHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new UpdateLanguageHandler_Factory(patientRepositoryProvider, profileModelProvider);
  }

  /**
   * Both parameters are positional and must keep the constructor's order.
   */
  public static UpdateLanguageHandler newInstance(PatientService2 patientRepository,
      ProfileModel profileModel) {
    return new UpdateLanguageHandler(patientRepository, profileModel);
  }
}
