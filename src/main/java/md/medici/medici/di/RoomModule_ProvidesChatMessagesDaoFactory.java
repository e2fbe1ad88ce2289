/*
 * Supplies a ChatMessageDao by taking a MediciDatabase from its provider and passing it to the
 * module's provideChatMessagesDao method. Nothing is cached, so each get() calls the module again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.ChatMessageDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesChatMessagesDaoFactory implements Factory<ChatMessageDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesChatMessagesDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesChatMessagesDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesChatMessagesDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module throws NullPointerException instead of being returned.
   */
  public static ChatMessageDao providesChatMessagesDao(RoomModule instance,
      MediciDatabase database) {
    ChatMessageDao dao = instance.provideChatMessagesDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public ChatMessageDao get() {
    // The database is resolved on every call; whether successive DAOs share one database depends
    // on what its provider returns.
    return providesChatMessagesDao(module, databaseProvider.get());
  }
}
