/*
 * Creates SaveStoredParamHandler objects for Dagger from a PatientService and a UserDataStorage,
 * each held behind a Provider until get is called. get resolves both and delegates to newInstance,
 * which calls the constructor with the service first and the storage second. These are the same
 * two dependencies that GetStoredParamHandler's factory uses.
 */
package md.medici.medici.data.useCases.storedParams;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService;
import md.medici.medici.data.storage.UserDataStorage;

public final class SaveStoredParamHandler_Factory implements Factory<SaveStoredParamHandler> {
  private final Provider<PatientService> userRepositoryProvider;

  /**
   * Kept as a Provider so the storage is obtained only when a handler is built.
   */
  private final Provider<UserDataStorage> userDataStorageProvider;

  public SaveStoredParamHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataStorageProvider = userDataStorageProvider;
  }

  @Override
  public SaveStoredParamHandler get() {
    // The service is resolved before the storage, and a fresh handler is built per call.
    return newInstance(userRepositoryProvider.get(), userDataStorageProvider.get());
  }

  public static SaveStoredParamHandler_Factory create(
      Provider<PatientService> userRepositoryProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    return new SaveStoredParamHandler_Factory(userRepositoryProvider, userDataStorageProvider);
  }

  public static SaveStoredParamHandler newInstance(PatientService userRepository,
      UserDataStorage userDataStorage) {
    // Takes already resolved dependencies in constructor order: service first, storage second.
    return new SaveStoredParamHandler(userRepository, userDataStorage);
  }
}
