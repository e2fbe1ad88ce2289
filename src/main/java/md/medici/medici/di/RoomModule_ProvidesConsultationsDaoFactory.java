/*
 * Supplies a ConsultationDao by passing the MediciDatabase from its provider to the module's
 * provideScheduledMessageDao method. Each get() repeats both the database lookup and the module
 * call.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.ConsultationDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesConsultationsDaoFactory implements Factory<ConsultationDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesConsultationsDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesConsultationsDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesConsultationsDaoFactory(module, databaseProvider);
  }

  /**
   * Direct form for a caller that already holds the database. The DAO is obtained from
   * provideScheduledMessageDao, and a null result throws NullPointerException.
   */
  public static ConsultationDao providesConsultationsDao(RoomModule instance,
      MediciDatabase database) {
    ConsultationDao dao = instance.provideScheduledMessageDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public ConsultationDao get() {
    // A failure in obtaining the database surfaces on this call.
    return providesConsultationsDao(module, databaseProvider.get());
  }
}
