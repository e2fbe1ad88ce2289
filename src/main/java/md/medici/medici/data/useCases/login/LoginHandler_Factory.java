/*
 * Builds LoginHandler instances from six injected providers: an AccountService, AuthStorage,
 * AppDataStorage, UserDataStorage, ProfileModel and SyncCoordinator. The constructor and create()
 * only store the providers, so nothing is resolved until get() is called. Each get() asks every
 * provider for one value and passes them, in a fixed order, to newInstance(), which calls the
 * LoginHandler constructor directly. newInstance() can also be called on its own with objects
 * already at hand, which skips the providers entirely.
 */
package md.medici.medici.data.useCases.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.AccountService;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.data.storage.UserDataStorage;
import md.medici.medici.data.sync.SyncCoordinator;

/**
 * Holds no state beyond the six providers, so one factory can serve any number of get() calls,
 * each yielding a separate LoginHandler.
 */
public final class LoginHandler_Factory implements Factory<LoginHandler> {
  /**
   * Field names follow the LoginHandler constructor parameters rather than the types they supply,
   * so authRepository means the AccountService and appSynchronizer means the SyncCoordinator.
   */
  private final Provider<AccountService> authRepositoryProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<SyncCoordinator> appSynchronizerProvider;

  public LoginHandler_Factory(Provider<AccountService> authRepositoryProvider,
      Provider<AuthStorage> authStorageProvider, Provider<AppDataStorage> appDataStorageProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<SyncCoordinator> appSynchronizerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.authStorageProvider = authStorageProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.userDataStorageProvider = userDataStorageProvider;
    this.profileModelProvider = profileModelProvider;
    this.appSynchronizerProvider = appSynchronizerProvider;
  }

  @Override
  public LoginHandler get() {
    // Providers are read left to right in the LoginHandler constructor's parameter order; because
    // all six types differ, a misordered argument fails to compile unless one type extends
    // another. Whether dependencies are shared between handlers depends on each provider, not on
    // this call.
    return newInstance(authRepositoryProvider.get(), authStorageProvider.get(), appDataStorageProvider.get(), userDataStorageProvider.get(), profileModelProvider.get(), appSynchronizerProvider.get());
  }

  public static LoginHandler_Factory create(
      Provider<AccountService> authRepositoryProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<SyncCoordinator> appSynchronizerProvider) {
    // Static counterpart of the constructor, taking the providers in the same order.
    return new LoginHandler_Factory(authRepositoryProvider, authStorageProvider, appDataStorageProvider, userDataStorageProvider, profileModelProvider, appSynchronizerProvider);
  }

  public static LoginHandler newInstance(AccountService authRepository, AuthStorage authStorage,
      AppDataStorage appDataStorage, UserDataStorage userDataStorage, ProfileModel profileModel,
      SyncCoordinator appSynchronizer) {
    return new LoginHandler(authRepository, authStorage, appDataStorage, userDataStorage, profileModel, appSynchronizer);
  }
}
