/*
 * Builds CurrentPatientHandler objects for Dagger from a PatientService2 and a ProfileModel, each
 * supplied through a provider. The create method wraps the two providers, and each get call takes
 * one value from each provider and passes them to newInstance, which calls the constructor.
 */
package md.medici.medici.data.useCases.patients;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;

public final class CurrentPatientHandler_Factory implements Factory<CurrentPatientHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public CurrentPatientHandler_Factory(Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public CurrentPatientHandler get() {
    // Builds a fresh handler on every call. Java evaluates arguments left to right, so the
    // repository provider is asked before the profile provider.
    return newInstance(patientRepositoryProvider.get(), profileModelProvider.get());
  }

  public static CurrentPatientHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new CurrentPatientHandler_Factory(patientRepositoryProvider, profileModelProvider);
  }

  public static CurrentPatientHandler newInstance(PatientService2 patientRepository,
      ProfileModel profileModel) {
    return new CurrentPatientHandler(patientRepository, profileModel);
  }
}
