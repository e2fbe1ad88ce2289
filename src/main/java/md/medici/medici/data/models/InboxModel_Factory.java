/*
 * Builds InboxModel objects from the MediciDatabase and AppDataStorage. Both arrive as providers
 * that are stored without being resolved. get() asks each provider for a value on every call,
 * database first, and newInstance passes them to the InboxModel constructor in that same order.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;
import md.medici.medici.data.storage.AppDataStorage;

public final class InboxModel_Factory implements Factory<InboxModel> {
  private final Provider<MediciDatabase> dbProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  public InboxModel_Factory(Provider<MediciDatabase> dbProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    this.dbProvider = dbProvider;
    this.appDataStorageProvider = appDataStorageProvider;
  }

  @Override
  public InboxModel get() {
    // Each call creates a new InboxModel. Any sharing between models happens only through the
    // resolved dependencies.
    return newInstance(dbProvider.get(), appDataStorageProvider.get());
  }

  public static InboxModel_Factory create(Provider<MediciDatabase> dbProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    return new InboxModel_Factory(dbProvider, appDataStorageProvider);
  }

  public static InboxModel newInstance(MediciDatabase db, AppDataStorage appDataStorage) {
    return new InboxModel(db, appDataStorage);
  }
}
