/*
 * Supplies a NotificationDao by passing the MediciDatabase from its provider to the module's
 * provideInboxDao method. Each get() resolves the database and calls the module again, with no
 * result kept between calls.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;
import md.medici.medici.data.room.NotificationDao;

public final class RoomModule_ProvidesNotificationsDaoFactory implements Factory<NotificationDao> {
  private final RoomModule module;

  private final Provider<MediciDatabase> databaseProvider;

  public RoomModule_ProvidesNotificationsDaoFactory(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomModule_ProvidesNotificationsDaoFactory create(RoomModule module,
      Provider<MediciDatabase> databaseProvider) {
    return new RoomModule_ProvidesNotificationsDaoFactory(module, databaseProvider);
  }

  /**
   * Direct form for a caller already holding the database. The NotificationDao returned is what
   * provideInboxDao yields, and a null result throws NullPointerException.
   */
  public static NotificationDao providesNotificationsDao(RoomModule instance,
      MediciDatabase database) {
    NotificationDao dao = instance.provideInboxDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  @Override
  public NotificationDao get() {
    // Any failure in obtaining the database surfaces here, on the call, not when this factory is
    // created.
    return providesNotificationsDao(module, databaseProvider.get());
  }
}
