/*
 * Supplies ReadInterstitialHandler objects to Dagger: each get call takes a UserDataStorage from
 * the stored provider and passes it through newInstance to the handler constructor.
 */
package md.medici.medici.data.useCases.interstitial;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.UserDataStorage;

public final class ReadInterstitialHandler_Factory implements Factory<ReadInterstitialHandler> {
  private final Provider<UserDataStorage> userDataStorageProvider;

  public ReadInterstitialHandler_Factory(Provider<UserDataStorage> userDataStorageProvider) {
    this.userDataStorageProvider = userDataStorageProvider;
  }

  @Override
  public ReadInterstitialHandler get() {
    // Returns a new handler every time; whether the storage instance is shared depends on the
    // provider.
    return newInstance(userDataStorageProvider.get());
  }

  public static ReadInterstitialHandler_Factory create(
      Provider<UserDataStorage> userDataStorageProvider) {
    return new ReadInterstitialHandler_Factory(userDataStorageProvider);
  }

  public static ReadInterstitialHandler newInstance(UserDataStorage userDataStorage) {
    return new ReadInterstitialHandler(userDataStorage);
  }
}
