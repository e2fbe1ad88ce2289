/*
 * Builds LinkToPractitionerHandler objects for a Dagger graph by combining a PatientService2 and a
 * PractitionerService, each from its own provider. create captures the two providers and get
 * resolves them when asked. newInstance passes them to the handler's constructor, patient service
 * first.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService2;
import md.medici.medici.data.repository.PractitionerService;

public final class LinkToPractitionerHandler_Factory implements Factory<LinkToPractitionerHandler> {
  /**
   * Typed as PatientService2, not the PatientService that AddContactHandler_Factory uses, so a
   * binding for PatientService alone does not satisfy this provider.
   */
  private final Provider<PatientService2> patientRepositoryProvider;

  private final Provider<PractitionerService> practitionersRepositoryProvider;

  public LinkToPractitionerHandler_Factory(
      Provider<PatientService2> patientRepositoryProvider,
      Provider<PractitionerService> practitionersRepositoryProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.practitionersRepositoryProvider = practitionersRepositoryProvider;
  }

  @Override
  public LinkToPractitionerHandler get() {
    return newInstance(patientRepositoryProvider.get(), practitionersRepositoryProvider.get());
  }

  public static LinkToPractitionerHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider,
      Provider<PractitionerService> practitionersRepositoryProvider) {
    return new LinkToPractitionerHandler_Factory(patientRepositoryProvider, practitionersRepositoryProvider);
  }

  public static LinkToPractitionerHandler newInstance(PatientService2 patientRepository,
      PractitionerService practitionersRepository) {
    return new LinkToPractitionerHandler(patientRepository, practitionersRepository);
  }
}
