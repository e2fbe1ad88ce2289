/*
 * Builds UpdatePhoneNumberHandler around a PatientService2 repository, obtained from the provider
 * each time get() runs and passed through newInstance to the constructor.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService2;

public final class UpdatePhoneNumberHandler_Factory implements Factory<UpdatePhoneNumberHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  public UpdatePhoneNumberHandler_Factory(Provider<PatientService2> patientRepositoryProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public UpdatePhoneNumberHandler get() {
    // Nothing is remembered between calls, so each handler receives whatever the provider returns
    // at that moment.
    return newInstance(patientRepositoryProvider.get());
  }

  public static UpdatePhoneNumberHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider) {
    return new UpdatePhoneNumberHandler_Factory(patientRepositoryProvider);
  }

  /**
   * Alternative to get() for callers that already hold a repository.
   */
  public static UpdatePhoneNumberHandler newInstance(PatientService2 patientRepository) {
    return new UpdatePhoneNumberHandler(patientRepository);
  }
}
