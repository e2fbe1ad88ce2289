/*
 * Dagger factory that builds a SessionValidator from an AuthStorage and an AppDataStorage. get()
 * takes one value from each provider and passes both to newInstance, which calls the constructor
 * directly. create() only wraps the two providers.
 */
package md.medici.medici.data.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionHelper_Factory implements Factory<SessionValidator> {
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  public SessionHelper_Factory(Provider<AuthStorage> authStorageProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    this.authStorageProvider = authStorageProvider;
    this.appDataStorageProvider = appDataStorageProvider;
  }

  @Override
  public SessionValidator get() {
    // Each call constructs a new SessionValidator; whether the storages are shared between calls
    // is up to the providers.
    return newInstance(authStorageProvider.get(), appDataStorageProvider.get());
  }

  public static SessionHelper_Factory create(Provider<AuthStorage> authStorageProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    return new SessionHelper_Factory(authStorageProvider, appDataStorageProvider);
  }

  public static SessionValidator newInstance(AuthStorage authStorage, AppDataStorage appDataStorage) {
    return new SessionValidator(authStorage, appDataStorage);
  }
}
