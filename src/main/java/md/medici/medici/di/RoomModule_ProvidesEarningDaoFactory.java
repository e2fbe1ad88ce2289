/*
 * Supplies an EarningDao by passing the MediciDatabase from its provider to the module's
 * provideConsultationsDao method. Each get() resolves the database and runs the module method
 * again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.EarningDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesEarningDaoFactory implements Factory<EarningDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesEarningDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesEarningDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesEarningDaoFactory(module, databaseProvider);
  }

  /**
   * The EarningDao is what provideConsultationsDao returns; a null from it throws
   * NullPointerException.
   */
  public static EarningDao providesEarningDao(RoomModule instance, MediciDatabase database) {
    EarningDao dao = instance.provideConsultationsDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public EarningDao get() {
    // The database is resolved on this call, not at construction.
    return providesEarningDao(module, databaseProvider.get());
  }
}
