/*
 * Supplies a ChatDao by passing the MediciDatabase from its provider to the module's
 * provideChatParticipantsDao method. No DAO is stored, so each get() runs that method again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.ChatDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesChatsDaoFactory implements Factory<ChatDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesChatsDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesChatsDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesChatsDaoFactory(module, databaseProvider);
  }

  /**
   * The DAO comes from provideChatParticipantsDao; a null result throws NullPointerException
   * rather than reaching the caller.
   */
  public static ChatDao providesChatsDao(RoomModule instance, MediciDatabase database) {
    ChatDao dao = instance.provideChatParticipantsDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public ChatDao get() {
    // Resolves the database first, then builds the DAO from it.
    return providesChatsDao(module, databaseProvider.get());
  }
}
