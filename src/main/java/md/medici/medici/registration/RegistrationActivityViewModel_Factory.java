/*
 * Supplies RegistrationActivityViewModel instances from eight dependencies. These are handlers for
 * registration, login, accepting terms, and reading and updating the push token, plus a
 * ProfileModel, a CipherStorage and a FingerprintProvider. The factory stores one provider per
 * dependency and resolves none of them until get(). get() then asks all eight providers, and
 * newInstance passes the results to the constructor in one fixed order shared by the constructor,
 * create and newInstance.
 */
package md.medici.medici.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.device.GetPushTokenHandler;
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler;
import md.medici.medici.data.useCases.login.LoginHandler;
import md.medici.medici.data.useCases.registration.RegistrationHandler;
import md.medici.medici.data.useCases.user.AcceptTermsHandler;
import md.medici.medici.utils.biometric.CipherStorage;
import md.medici.medici.utils.biometric.FingerprintProvider;

public final class RegistrationActivityViewModel_Factory implements Factory<RegistrationActivityViewModel> {
  /**
   * Field order mirrors the constructor parameter order, which is also the order the view model
   * receives its arguments.
   */
  private final Provider<RegistrationHandler> registrationHandlerProvider;

  private final Provider<GetPushTokenHandler> getPushTokenHandlerProvider;

  private final Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider;

  private final Provider<CipherStorage> cipherStorageProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<AcceptTermsHandler> acceptTermsHandlerProvider;

  private final Provider<FingerprintProvider> biometricProvider;

  /**
   * Only stores the eight providers. No dependency is created here, so building the factory calls
   * nothing on the providers.
   */
  public RegistrationActivityViewModel_Factory(
      Provider<RegistrationHandler> registrationHandlerProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<CipherStorage> cipherStorageProvider, Provider<LoginHandler> loginHandlerProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<AcceptTermsHandler> acceptTermsHandlerProvider,
      Provider<FingerprintProvider> biometricProvider) {
    this.registrationHandlerProvider = registrationHandlerProvider;
    this.getPushTokenHandlerProvider = getPushTokenHandlerProvider;
    this.updatePushTokenHandlerProvider = updatePushTokenHandlerProvider;
    this.cipherStorageProvider = cipherStorageProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.profileModelProvider = profileModelProvider;
    this.acceptTermsHandlerProvider = acceptTermsHandlerProvider;
    this.biometricProvider = biometricProvider;
  }

  @Override
  public RegistrationActivityViewModel get() {
    // Evaluation runs left to right, from the registration handler to the fingerprint provider, so
    // each call makes eight provider lookups and returns a fresh view model. Whether instances are
    // shared depends on the binding behind each provider.
    return newInstance(registrationHandlerProvider.get(), getPushTokenHandlerProvider.get(), updatePushTokenHandlerProvider.get(), cipherStorageProvider.get(), loginHandlerProvider.get(), profileModelProvider.get(), acceptTermsHandlerProvider.get(), biometricProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static RegistrationActivityViewModel_Factory create(
      Provider<RegistrationHandler> registrationHandlerProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<CipherStorage> cipherStorageProvider, Provider<LoginHandler> loginHandlerProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<AcceptTermsHandler> acceptTermsHandlerProvider,
      Provider<FingerprintProvider> biometricProvider) {
    return new RegistrationActivityViewModel_Factory(registrationHandlerProvider, getPushTokenHandlerProvider, updatePushTokenHandlerProvider, cipherStorageProvider, loginHandlerProvider, profileModelProvider, acceptTermsHandlerProvider, biometricProvider);
  }

  /**
   * Both the push-token getter and updater are passed, with CipherStorage fourth and
   * FingerprintProvider last, matching the constructor. All eight parameter types differ, so a
   * misordered call fails to compile.
   */
  public static RegistrationActivityViewModel newInstance(
      RegistrationHandler registrationHandler, GetPushTokenHandler getPushTokenHandler,
      UpdatePushTokenHandler updatePushTokenHandler, CipherStorage cipherStorage,
      LoginHandler loginHandler, ProfileModel profileModel,
      AcceptTermsHandler acceptTermsHandler, FingerprintProvider biometric) {
    return new RegistrationActivityViewModel(registrationHandler, getPushTokenHandler, updatePushTokenHandler, cipherStorage, loginHandler, profileModel, acceptTermsHandler, biometric);
  }
}
