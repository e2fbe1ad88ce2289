/*
 * Builds UpdateEmailHandler from the PatientService2 repository returned by its single provider.
 * Resolution is deferred until each get().
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService2;

public final class UpdateEmailHandler_Factory implements Factory<UpdateEmailHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  public UpdateEmailHandler_Factory(Provider<PatientService2> patientRepositoryProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public UpdateEmailHandler get() {
    // No repository is cached here, and each call goes back to the provider.
    return newInstance(patientRepositoryProvider.get());
  }

  public static UpdateEmailHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider) {
    return new UpdateEmailHandler_Factory(patientRepositoryProvider);
  }

  /**
   * Construction path for callers that already have a repository.
   */
  public static UpdateEmailHandler newInstance(PatientService2 patientRepository) {
    return new UpdateEmailHandler(patientRepository);
  }
}
