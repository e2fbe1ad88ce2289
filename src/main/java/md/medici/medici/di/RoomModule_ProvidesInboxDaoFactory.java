/*
 * Supplies an InboxDao by handing the MediciDatabase from its provider to the module's
 * provideDocumentFilesDao method. Nothing is cached; each get() repeats the lookup and the call.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.InboxDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesInboxDaoFactory implements Factory<InboxDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesInboxDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesInboxDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesInboxDaoFactory(module, databaseProvider);
  }

  /**
   * The InboxDao comes from provideDocumentFilesDao; a null result throws NullPointerException.
   */
  public static InboxDao providesInboxDao(RoomModule instance, MediciDatabase database) {
    InboxDao dao = instance.provideDocumentFilesDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public InboxDao get() {
    // Resolves the database before asking the module for the DAO.
    return providesInboxDao(module, databaseProvider.get());
  }
}
