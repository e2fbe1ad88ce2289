/*
 * Assembles LoginViewModel objects for Dagger from seven dependencies: the login and push-token
 * use cases, an Android Context, a CipherStorage, a FingerprintProvider and an AnalyticsHandler.
 * Providers are stored at construction and resolved only inside get(), with one get() per provider
 * per call, and the results are forwarded to newInstance. newInstance calls the LoginViewModel
 * constructor directly, so hand-wired code or tests can pass ready objects without providers.
 */
package md.medici.medici.boarding.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.useCases.device.GetPushTokenHandler;
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler;
import md.medici.medici.data.useCases.login.LoginHandler;
import md.medici.medici.utils.biometric.CipherStorage;
import md.medici.medici.utils.biometric.FingerprintProvider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<GetPushTokenHandler> getPushTokenHandlerProvider;

  private final Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CipherStorage> cipherStorageProvider;

  /**
   * This field is named biometricProvider, but it is a javax.inject Provider that yields a
   * FingerprintProvider. The two kinds of provider are separate things.
   */
  private final Provider<FingerprintProvider> biometricProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  /**
   * Stores the providers without calling them, so nothing is built or checked until the first
   * get().
   */
  public LoginViewModel_Factory(Provider<LoginHandler> loginHandlerProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<Context> contextProvider, Provider<CipherStorage> cipherStorageProvider,
      Provider<FingerprintProvider> biometricProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.loginHandlerProvider = loginHandlerProvider;
    this.getPushTokenHandlerProvider = getPushTokenHandlerProvider;
    this.updatePushTokenHandlerProvider = updatePushTokenHandlerProvider;
    this.contextProvider = contextProvider;
    this.cipherStorageProvider = cipherStorageProvider;
    this.biometricProvider = biometricProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Calls the seven providers from left to right in the constructor's parameter order. Each call
    // yields a new LoginViewModel, while the Context and the other values are whatever their
    // providers return, which may be shared objects.
    return newInstance(loginHandlerProvider.get(), getPushTokenHandlerProvider.get(), updatePushTokenHandlerProvider.get(), contextProvider.get(), cipherStorageProvider.get(), biometricProvider.get(), analyticsHandlerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginHandler> loginHandlerProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<Context> contextProvider, Provider<CipherStorage> cipherStorageProvider,
      Provider<FingerprintProvider> biometricProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new LoginViewModel_Factory(loginHandlerProvider, getPushTokenHandlerProvider, updatePushTokenHandlerProvider, contextProvider, cipherStorageProvider, biometricProvider, analyticsHandlerProvider);
  }

  /**
   * This is the direct constructor path that get() goes through.
   */
  public static LoginViewModel newInstance(LoginHandler loginHandler,
      GetPushTokenHandler getPushTokenHandler, UpdatePushTokenHandler updatePushTokenHandler,
      Context context, CipherStorage cipherStorage, FingerprintProvider biometric,
      AnalyticsHandler analyticsHandler) {
    return new LoginViewModel(loginHandler, getPushTokenHandler, updatePushTokenHandler, context, cipherStorage, biometric, analyticsHandler);
  }
}
