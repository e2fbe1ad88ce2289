/*
 * Supplies CustomRateFeatureShownHandler instances for Dagger, each built around the
 * UserDataStorage obtained from a single stored provider.
 */
package md.medici.medici.data.useCases.customRates;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.UserDataStorage;

public final class CustomRateFeatureShownHandler_Factory implements Factory<CustomRateFeatureShownHandler> {
  private final Provider<UserDataStorage> userDataStorageProvider;

  public CustomRateFeatureShownHandler_Factory(
      Provider<UserDataStorage> userDataStorageProvider) {
    this.userDataStorageProvider = userDataStorageProvider;
  }

  @Override
  public CustomRateFeatureShownHandler get() {
    // The provider is consulted on every get, so each handler receives whatever UserDataStorage it
    // yields at that moment. Calling newInstance alone skips the provider and takes the storage
    // directly.
    return newInstance(userDataStorageProvider.get());
  }

  public static CustomRateFeatureShownHandler_Factory create(
      Provider<UserDataStorage> userDataStorageProvider) {
    return new CustomRateFeatureShownHandler_Factory(userDataStorageProvider);
  }

  public static CustomRateFeatureShownHandler newInstance(UserDataStorage userDataStorage) {
    return new CustomRateFeatureShownHandler(userDataStorage);
  }
}
