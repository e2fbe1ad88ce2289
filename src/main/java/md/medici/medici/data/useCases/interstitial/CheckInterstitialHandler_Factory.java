/*
 * Creates CheckInterstitialHandler instances for Dagger from five providers: an Android Context, a
 * CipherHelper, a FingerprintProvider, an AppDataStorage and a UserDataStorage. The constructor
 * and create only keep these providers. get then takes one value from each, in that fixed order,
 * and passes them to newInstance, which calls the handler constructor with the same argument
 * order.
 */
package md.medici.medici.data.useCases.interstitial;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.storage.UserDataStorage;
import md.medici.medici.utils.biometric.CipherHelper;
import md.medici.medici.utils.biometric.FingerprintProvider;

public final class CheckInterstitialHandler_Factory implements Factory<CheckInterstitialHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<CipherHelper> cipherHelperProvider;

  /**
   * Holds the FingerprintProvider that reaches the handler under the parameter name biometric.
   */
  private final Provider<FingerprintProvider> biometricProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  public CheckInterstitialHandler_Factory(Provider<Context> contextProvider,
      Provider<CipherHelper> cipherHelperProvider, Provider<FingerprintProvider> biometricProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    this.contextProvider = contextProvider;
    this.cipherHelperProvider = cipherHelperProvider;
    this.biometricProvider = biometricProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.userDataStorageProvider = userDataStorageProvider;
  }

  @Override
  public CheckInterstitialHandler get() {
    // Providers are read left to right on every call, so a provider that throws here stops
    // construction before the handler exists.
    return newInstance(contextProvider.get(), cipherHelperProvider.get(), biometricProvider.get(), appDataStorageProvider.get(), userDataStorageProvider.get());
  }

  public static CheckInterstitialHandler_Factory create(Provider<Context> contextProvider,
      Provider<CipherHelper> cipherHelperProvider,
      Provider<FingerprintProvider> biometricProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    return new CheckInterstitialHandler_Factory(contextProvider, cipherHelperProvider, biometricProvider, appDataStorageProvider, userDataStorageProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build a handler without any providers.
   */
  public static CheckInterstitialHandler newInstance(Context context, CipherHelper cipherHelper,
      FingerprintProvider biometric, AppDataStorage appDataStorage,
      UserDataStorage userDataStorage) {
    return new CheckInterstitialHandler(context, cipherHelper, biometric, appDataStorage, userDataStorage);
  }
}
