/*
 * Dagger factory that supplies an EmptyDao. get resolves the database from its provider on each
 * call and passes it, with the RoomModule instance, to the static method. That method calls the
 * module's provideProviderNetworkDao and rejects a null result through checkNotNullFromProvides.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;
import md.medici.medici.data.room.EmptyDao;

public final class RoomModule_ProvidesResponsiveProvidersDaoFactory implements Factory<EmptyDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesResponsiveProvidersDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EmptyDao get() {
    // The database provider is consulted on every get, so scoping is left to that provider.
    return providesResponsiveProvidersDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesResponsiveProvidersDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesResponsiveProvidersDaoFactory(module, databaseProvider);
  }

  public static EmptyDao providesResponsiveProvidersDao(RoomModule instance,
      MediciDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProviderNetworkDao(database));
  }
}
