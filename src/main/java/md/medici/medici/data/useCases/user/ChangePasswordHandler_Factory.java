/*
 * Supplies ChangePasswordHandler objects wired to four collaborators: a PatientService2
 * repository, AuthStorage, a ProfileModel and a CipherStorage. The providers are kept unresolved
 * until get(), which reads them in field order and passes them positionally to newInstance and
 * then to the constructor. No instance is cached here, so the providers alone decide whether two
 * handlers share storage or the profile model.
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;
import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.utils.biometric.CipherStorage;

public final class ChangePasswordHandler_Factory implements Factory<ChangePasswordHandler> {
  private final Provider<PatientService2> patientRepositoryProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<CipherStorage> cipherStorageProvider;

  /**
   * Each provider is stored as given. Nothing is invoked or checked at this point.
   */
  public ChangePasswordHandler_Factory(Provider<PatientService2> patientRepositoryProvider,
      Provider<AuthStorage> authStorageProvider, Provider<ProfileModel> profileModelProvider,
      Provider<CipherStorage> cipherStorageProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.authStorageProvider = authStorageProvider;
    this.profileModelProvider = profileModelProvider;
    this.cipherStorageProvider = cipherStorageProvider;
  }

  @Override
  public ChangePasswordHandler get() {
    // Providers are resolved left to right, so if CipherStorage fails, the repository, auth
    // storage and profile model have already been obtained.
    return newInstance(patientRepositoryProvider.get(), authStorageProvider.get(), profileModelProvider.get(),
        cipherStorageProvider.get());
  }

  public static ChangePasswordHandler_Factory create(
      Provider<PatientService2> patientRepositoryProvider, Provider<AuthStorage> authStorageProvider,
      Provider<ProfileModel> profileModelProvider, Provider<CipherStorage> cipherStorageProvider) {
    return new ChangePasswordHandler_Factory(patientRepositoryProvider, authStorageProvider, profileModelProvider, cipherStorageProvider);
  }

  /**
   * Because all four arguments are positional, reordering the handler's constructor parameters
   * requires the same change here.
   */
  public static ChangePasswordHandler newInstance(PatientService2 patientRepository,
      AuthStorage authStorage, ProfileModel profileModel, CipherStorage cipherStorage) {
    return new ChangePasswordHandler(patientRepository, authStorage, profileModel, cipherStorage);
  }
}
