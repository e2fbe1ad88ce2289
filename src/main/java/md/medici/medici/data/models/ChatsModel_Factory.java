/*
 * Builds ChatsModel objects from the MediciDatabase and AppDataStorage, each reached through a
 * provider. The constructor and create only keep the two providers. Each get() resolves the
 * database and then the storage, and passes both to newInstance. A caller that already holds both
 * instances can call newInstance directly.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;
import md.medici.medici.data.storage.AppDataStorage;

public final class ChatsModel_Factory implements Factory<ChatsModel> {
  private final Provider<MediciDatabase> dbProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  public ChatsModel_Factory(Provider<MediciDatabase> dbProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    this.dbProvider = dbProvider;
    this.appDataStorageProvider = appDataStorageProvider;
  }

  @Override
  public ChatsModel get() {
    return newInstance(dbProvider.get(), appDataStorageProvider.get());
  }

  public static ChatsModel_Factory create(Provider<MediciDatabase> dbProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    return new ChatsModel_Factory(dbProvider, appDataStorageProvider);
  }

  public static ChatsModel newInstance(MediciDatabase db, AppDataStorage appDataStorage) {
    return new ChatsModel(db, appDataStorage);
  }
}
