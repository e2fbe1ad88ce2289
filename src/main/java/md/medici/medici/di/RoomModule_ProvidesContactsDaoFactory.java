/*
 * Supplies a ContactsDao by passing the MediciDatabase from its provider to the module's
 * provideContactsDao method. Nothing is cached, so each get() resolves the database and calls the
 * module again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.ContactsDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesContactsDaoFactory implements Factory<ContactsDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesContactsDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesContactsDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesContactsDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a provider when the database is already in hand; a null DAO throws
   * NullPointerException.
   */
  public static ContactsDao providesContactsDao(RoomModule instance, MediciDatabase database) {
    ContactsDao dao = instance.provideContactsDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public ContactsDao get() {
    // The database provider is resolved only here, never in the constructor.
    return providesContactsDao(module, databaseProvider.get());
  }
}
