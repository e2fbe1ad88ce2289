/*
 * Builds AccountViewModel objects on demand from five injected providers: the profile model, the
 * current-patient handler, an Android Context, cipher storage and a FingerprintProvider. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() asks each
 * provider for a value and passes the values to the view model constructor in its parameter order.
 * create() is a static shortcut to the constructor, and newInstance() builds a view model from
 * objects that are already resolved, with no providers involved.
 */
package md.medici.medici.main.settings.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;
import md.medici.medici.utils.biometric.CipherStorage;
import md.medici.medici.utils.biometric.FingerprintProvider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CipherStorage> cipherStorageProvider;

  /**
   * The field is named biometricProvider but holds a Provider of FingerprintProvider, which get()
   * passes as the fifth constructor argument.
   */
  private final Provider<FingerprintProvider> biometricProvider;

  public AccountViewModel_Factory(
      Provider<ProfileModel> profileModelProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<Context> contextProvider,
      Provider<CipherStorage> cipherStorageProvider,
      Provider<FingerprintProvider> biometricProvider) {
    this.profileModelProvider = profileModelProvider;
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
    this.contextProvider = contextProvider;
    this.cipherStorageProvider = cipherStorageProvider;
    this.biometricProvider = biometricProvider;
  }

  @Override
  public AccountViewModel get() {
    // Each call builds a separate AccountViewModel. Java evaluates the arguments left to right, so
    // the profile model is requested first and the fingerprint provider last. Whether two view
    // models share a dependency depends on each provider, not on this code.
    return new AccountViewModel(
        profileModelProvider.get(),
        currentPatientHandlerProvider.get(),
        contextProvider.get(),
        cipherStorageProvider.get(),
        biometricProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<ProfileModel> profileModelProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<Context> contextProvider,
      Provider<CipherStorage> cipherStorageProvider,
      Provider<FingerprintProvider> biometricProvider) {
    return new AccountViewModel_Factory(
        profileModelProvider,
        currentPatientHandlerProvider,
        contextProvider,
        cipherStorageProvider,
        biometricProvider);
  }

  /** Proxies {@link AccountViewModel#AccountViewModel(ProfileModel, CurrentPatientHandler, Context, CipherStorage, FingerprintProvider)}.*/
  public static AccountViewModel newInstance(
      ProfileModel profile,
      CurrentPatientHandler currentProfileHandler,
      Context context,
      CipherStorage cipherStorage,
      FingerprintProvider biometricProvider) {
    // Unlike get(), this touches no provider, so the caller must hand over every dependency in the
    // order the constructor expects.
    return new AccountViewModel(
        profile, currentProfileHandler, context, cipherStorage, biometricProvider);
  }
}
