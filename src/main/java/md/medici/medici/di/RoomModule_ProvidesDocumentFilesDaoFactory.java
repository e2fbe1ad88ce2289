/*
 * Supplies a DocumentFileDao by passing the MediciDatabase from its provider to the module's
 * provideChatsDao method. No result is kept, so each get() repeats the lookup and the module call.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.DocumentFileDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesDocumentFilesDaoFactory implements Factory<DocumentFileDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesDocumentFilesDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesDocumentFilesDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesDocumentFilesDaoFactory(module, databaseProvider);
  }

  /**
   * Direct form for a caller already holding the database. The DAO comes from provideChatsDao, and
   * Preconditions.checkNotNullFromProvides throws NullPointerException on null.
   */
  public static DocumentFileDao providesDocumentFilesDao(RoomModule instance,
      MediciDatabase database) {
    DocumentFileDao dao = instance.provideChatsDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public DocumentFileDao get() {
    // Resolves the database only when a DAO is requested.
    return providesDocumentFilesDao(module, databaseProvider.get());
  }
}
