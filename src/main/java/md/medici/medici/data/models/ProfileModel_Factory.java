/*
 * Builds ProfileModel objects from UserDataStorage, Analytics and a kotlinx.serialization Json
 * instance, each behind a provider. The three providers are only stored at construction. get()
 * resolves them in that order on every call and passes the values to newInstance. newInstance
 * invokes the ProfileModel constructor with the same argument order.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;
import md.medici.medici.analytics.Analytics;
import md.medici.medici.data.storage.UserDataStorage;

public final class ProfileModel_Factory implements Factory<ProfileModel> {
  private final Provider<UserDataStorage> userDataStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the Json instance the model receives. Its settings are fixed by its binding, not by
   * this factory.
   */
  private final Provider<Json> jsonProvider;

  public ProfileModel_Factory(Provider<UserDataStorage> userDataStorageProvider,
      Provider<Analytics> analyticsProvider, Provider<Json> jsonProvider) {
    this.userDataStorageProvider = userDataStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ProfileModel get() {
    return newInstance(userDataStorageProvider.get(), analyticsProvider.get(), jsonProvider.get());
  }

  public static ProfileModel_Factory create(Provider<UserDataStorage> userDataStorageProvider,
      Provider<Analytics> analyticsProvider, Provider<Json> jsonProvider) {
    return new ProfileModel_Factory(userDataStorageProvider, analyticsProvider, jsonProvider);
  }

  public static ProfileModel newInstance(UserDataStorage userDataStorage, Analytics analytics,
      Json json) {
    return new ProfileModel(userDataStorage, analytics, json);
  }
}
