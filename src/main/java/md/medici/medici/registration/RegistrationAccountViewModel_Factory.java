/*
 * Supplies RegistrationAccountViewModel instances from four providers: a registration data check
 * handler, an Android Context, a FingerprintProvider and a CipherStorage. get() resolves each
 * provider once, and newInstance passes the values straight to the constructor.
 */
package md.medici.medici.registration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.registration.RegistrationDataCheckHandler;
import md.medici.medici.utils.biometric.CipherStorage;
import md.medici.medici.utils.biometric.FingerprintProvider;

public final class RegistrationAccountViewModel_Factory implements Factory<RegistrationAccountViewModel> {
  private final Provider<RegistrationDataCheckHandler> registrationDataCheckHandlerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds the provider for the FingerprintProvider value, which reaches the constructor as its
   * third argument.
   */
  private final Provider<FingerprintProvider> biometricProvider;

  private final Provider<CipherStorage> cipherStorageProvider;

  public RegistrationAccountViewModel_Factory(
      Provider<RegistrationDataCheckHandler> registrationDataCheckHandlerProvider,
      Provider<Context> contextProvider, Provider<FingerprintProvider> biometricProvider,
      Provider<CipherStorage> cipherStorageProvider) {
    this.registrationDataCheckHandlerProvider = registrationDataCheckHandlerProvider;
    this.contextProvider = contextProvider;
    this.biometricProvider = biometricProvider;
    this.cipherStorageProvider = cipherStorageProvider;
  }

  @Override
  public RegistrationAccountViewModel get() {
    // Arguments resolve left to right, in the order check handler, context, fingerprint provider,
    // cipher storage. Each call produces a new view model.
    return newInstance(registrationDataCheckHandlerProvider.get(), contextProvider.get(), biometricProvider.get(), cipherStorageProvider.get());
  }

  public static RegistrationAccountViewModel_Factory create(
      Provider<RegistrationDataCheckHandler> registrationDataCheckHandlerProvider,
      Provider<Context> contextProvider, Provider<FingerprintProvider> biometricProvider,
      Provider<CipherStorage> cipherStorageProvider) {
    return new RegistrationAccountViewModel_Factory(registrationDataCheckHandlerProvider, contextProvider, biometricProvider, cipherStorageProvider);
  }

  /**
   * The four values go to the constructor in the order declared here, so this signature and the
   * constructor's must stay aligned.
   */
  public static RegistrationAccountViewModel newInstance(
      RegistrationDataCheckHandler registrationDataCheckHandler, Context context,
      FingerprintProvider biometric, CipherStorage cipherStorage) {
    return new RegistrationAccountViewModel(registrationDataCheckHandler, context, biometric, cipherStorage);
  }
}
