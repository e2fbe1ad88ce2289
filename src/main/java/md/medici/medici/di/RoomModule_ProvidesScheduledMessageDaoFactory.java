/*
 * Dagger factory supplying an EmptyDao. get resolves the database from its provider and passes it
 * with the stored RoomModule to the static method. That method calls the module's
 * provideProviderNetworkDao and throws through checkNotNullFromProvides if the result is null.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;
import md.medici.medici.data.room.EmptyDao;

public final class RoomModule_ProvidesScheduledMessageDaoFactory implements Factory<EmptyDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesScheduledMessageDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EmptyDao get() {
    // Each get re-reads the database provider, so instance sharing depends on that provider.
    return providesScheduledMessageDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesScheduledMessageDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesScheduledMessageDaoFactory(module, databaseProvider);
  }

  public static EmptyDao providesScheduledMessageDao(RoomModule instance, MediciDatabase database) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProviderNetworkDao(database));
  }
}
