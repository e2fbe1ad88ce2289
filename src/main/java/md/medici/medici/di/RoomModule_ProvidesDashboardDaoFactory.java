/*
 * Supplies a DashboardDao by handing the MediciDatabase from its provider to the module's
 * provideConsultationNotesDao method. Every get() resolves the database and calls that method
 * again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.DashboardDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesDashboardDaoFactory implements Factory<DashboardDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesDashboardDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesDashboardDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesDashboardDaoFactory(module, databaseProvider);
  }

  /**
   * The DashboardDao returned is whatever provideConsultationNotesDao yields; a null result throws
   * NullPointerException.
   */
  public static DashboardDao providesDashboardDao(RoomModule instance, MediciDatabase database) {
    DashboardDao dao = instance.provideConsultationNotesDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public DashboardDao get() {
    // Each call fetches the database anew before building the DAO.
    return providesDashboardDao(module, databaseProvider.get());
  }
}
