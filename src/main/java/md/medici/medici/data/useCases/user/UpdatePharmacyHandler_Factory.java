/*
 * Creates UpdatePharmacyHandler objects from a PatientService2 repository and a ProfileModel.
 * get() resolves them in that order and forwards them positionally to the constructor through
 * newInstance. With no caching here, the ProfileModel binding decides whether handlers share
 * state.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;

public final class UpdatePharmacyHandler_Factory implements Factory<UpdatePharmacyHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public UpdatePharmacyHandler_Factory(Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public UpdatePharmacyHandler get() {
    // Both providers are consulted on every call, the repository first.
    return newInstance(patientRepositoryProvider.get(), profileModelProvider.get());
  }

  public static UpdatePharmacyHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new UpdatePharmacyHandler_Factory(patientRepositoryProvider, profileModelProvider);
  }

  /**
   * The argument order has to track the constructor, because the values are passed by position.
   */
  public static UpdatePharmacyHandler newInstance(PatientService2 patientRepository,
      ProfileModel profileModel) {
    return new UpdatePharmacyHandler(patientRepository, profileModel);
  }
}
