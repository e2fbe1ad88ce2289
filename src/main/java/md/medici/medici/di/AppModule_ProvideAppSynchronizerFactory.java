/*
 * Builds the SyncCoordinator binding from AppModule2.provideSyncManager. Of its six dependencies,
 * only AppDataStorage is resolved when get() runs. The five updater providers are passed through
 * unresolved, so their objects are created only if and when something calls get() on them after
 * the coordinator exists. The static provideAppSynchronizer mirrors this split in its signature,
 * taking one instance and five providers, and both paths end in the same null check.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.sync.AvailabilityUpdater;
import md.medici.medici.data.sync.ChatsUpdater;
import md.medici.medici.data.sync.ConsultationsUpdater;
import md.medici.medici.data.sync.ContactsUpdater;
import md.medici.medici.data.sync.ProfileUpdater;
import md.medici.medici.data.sync.SyncCoordinator;

public final class AppModule_ProvideAppSynchronizerFactory implements Factory<SyncCoordinator> {
  private final AppModule2 module;

  /**
   * Resolved in get(), unlike the updater providers below.
   */
  private final Provider<AppDataStorage> appDataStorageProvider;

  /**
   * Passed to the module as a Provider, not an instance; the same holds for the four updater
   * providers that follow.
   */
  private final Provider<ChatsUpdater> chatsUpdaterProvider;

  private final Provider<ContactsUpdater> contactsUpdaterProvider;

  private final Provider<ProfileUpdater> profileUpdaterProvider;

  private final Provider<AvailabilityUpdater> availabilitiesUpdaterProvider;

  private final Provider<ConsultationsUpdater> consultationsUpdaterProvider;

  public AppModule_ProvideAppSynchronizerFactory(
      AppModule2 module,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatsUpdater> chatsUpdaterProvider,
      Provider<ContactsUpdater> contactsUpdaterProvider,
      Provider<ProfileUpdater> profileUpdaterProvider,
      Provider<AvailabilityUpdater> availabilitiesUpdaterProvider,
      Provider<ConsultationsUpdater> consultationsUpdaterProvider) {
    this.module = module;
    this.appDataStorageProvider = appDataStorageProvider;
    this.chatsUpdaterProvider = chatsUpdaterProvider;
    this.contactsUpdaterProvider = contactsUpdaterProvider;
    this.profileUpdaterProvider = profileUpdaterProvider;
    this.availabilitiesUpdaterProvider = availabilitiesUpdaterProvider;
    this.consultationsUpdaterProvider = consultationsUpdaterProvider;
  }

  public static AppModule_ProvideAppSynchronizerFactory create(
      AppModule2 module,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatsUpdater> chatsUpdaterProvider,
      Provider<ContactsUpdater> contactsUpdaterProvider,
      Provider<ProfileUpdater> profileUpdaterProvider,
      Provider<AvailabilityUpdater> availabilitiesUpdaterProvider,
      Provider<ConsultationsUpdater> consultationsUpdaterProvider) {
    return new AppModule_ProvideAppSynchronizerFactory(
        module,
        appDataStorageProvider,
        chatsUpdaterProvider,
        contactsUpdaterProvider,
        profileUpdaterProvider,
        availabilitiesUpdaterProvider,
        consultationsUpdaterProvider);
  }

  /**
   * Takes AppDataStorage already resolved but the updaters still as providers, matching the
   * argument shapes that provideSyncManager accepts.
   */
  public static SyncCoordinator provideAppSynchronizer(
      AppModule2 instance,
      AppDataStorage appDataStorage,
      Provider<ChatsUpdater> chatsUpdaterProvider,
      Provider<ContactsUpdater> contactsUpdaterProvider,
      Provider<ProfileUpdater> profileUpdaterProvider,
      Provider<AvailabilityUpdater> availabilitiesUpdaterProvider,
      Provider<ConsultationsUpdater> consultationsUpdaterProvider) {
    SyncCoordinator syncCoordinator = instance.provideSyncManager(appDataStorage, chatsUpdaterProvider, contactsUpdaterProvider, profileUpdaterProvider, availabilitiesUpdaterProvider, consultationsUpdaterProvider);
    // Throws if provideSyncManager returns null, so the coordinator binding is never null.
    dagger.internal.Preconditions.checkNotNullFromProvides(syncCoordinator);
    return syncCoordinator;
  }

  @Override
  public SyncCoordinator get() {
    // Only appDataStorageProvider.get() is called here, while the updater providers stay deferred.
    // Each call of this get() resolves storage again and asks the module for a coordinator again.
    return provideAppSynchronizer(
        module,
        appDataStorageProvider.get(),
        chatsUpdaterProvider,
        contactsUpdaterProvider,
        profileUpdaterProvider,
        availabilitiesUpdaterProvider,
        consultationsUpdaterProvider);
  }
}
