/*
 * Creates GetStoredParamHandler objects for Dagger from a PatientService and a UserDataStorage,
 * each resolved through its own Provider when get is called. create only wraps the Providers,
 * while newInstance performs the actual construction with the service first and the storage
 * second. The dependency set is identical to SaveStoredParamHandler's factory.
 */
package md.medici.medici.data.useCases.storedParams;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService;
import md.medici.medici.data.storage.UserDataStorage;

public final class GetStoredParamHandler_Factory implements Factory<GetStoredParamHandler> {
  private final Provider<PatientService> userRepositoryProvider;

  /**
   * Resolved lazily, alongside the service, at handler creation.
   */
  private final Provider<UserDataStorage> userDataStorageProvider;

  public GetStoredParamHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataStorageProvider = userDataStorageProvider;
  }

  @Override
  public GetStoredParamHandler get() {
    // Resolves the service, then the storage, and builds a new handler on every call.
    return newInstance(userRepositoryProvider.get(), userDataStorageProvider.get());
  }

  public static GetStoredParamHandler_Factory create(
      Provider<PatientService> userRepositoryProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    return new GetStoredParamHandler_Factory(userRepositoryProvider, userDataStorageProvider);
  }

  public static GetStoredParamHandler newInstance(PatientService userRepository,
      UserDataStorage userDataStorage) {
    // Argument order matches the handler's constructor: service, then storage.
    return new GetStoredParamHandler(userRepository, userDataStorage);
  }
}
