/*
 * Supplies UpdateNameHandler objects backed by a PatientService2 repository, which is pulled from
 * the provider at each get().
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService2;

public final class UpdateNameHandler_Factory implements Factory<UpdateNameHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  public UpdateNameHandler_Factory(Provider<PatientService2> patientRepositoryProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public UpdateNameHandler get() {
    // Each call re-reads the provider, so the factory holds no repository of its own.
    return newInstance(patientRepositoryProvider.get());
  }

  public static UpdateNameHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider) {
    return new UpdateNameHandler_Factory(patientRepositoryProvider);
  }

  /**
   * Builds the handler directly from an existing repository.
   */
  public static UpdateNameHandler newInstance(PatientService2 patientRepository) {
    return new UpdateNameHandler(patientRepository);
  }
}
