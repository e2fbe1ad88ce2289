/*
 * Supplies a ConsultationNoteDao by handing the MediciDatabase from its provider to the module's
 * provideChatDao method. The database is resolved and the module method called again on every
 * get(), with no caching here.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.ConsultationNoteDao;
import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesConsultationNotesDaoFactory implements Factory<ConsultationNoteDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesConsultationNotesDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesConsultationNotesDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesConsultationNotesDaoFactory(module, databaseProvider);
  }

  public static ConsultationNoteDao providesConsultationNotesDao(RoomModule instance,
      MediciDatabase database) {
    // The module's provideChatDao is what yields the ConsultationNoteDao returned here.
    ConsultationNoteDao dao = instance.provideChatDao(database);
    // Throws NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public ConsultationNoteDao get() {
    // The database is taken from its provider at this point, not at construction.
    return providesConsultationNotesDao(module, databaseProvider.get());
  }
}
