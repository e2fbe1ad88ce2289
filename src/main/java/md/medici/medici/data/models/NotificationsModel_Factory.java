/*
 * Builds NotificationsModel objects over the MediciDatabase supplied by a provider. The
 * constructor stores the provider, and get() resolves it each time and forwards the database to
 * newInstance. newInstance can also be called directly with an existing database.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;

public final class NotificationsModel_Factory implements Factory<NotificationsModel> {
  private final Provider<MediciDatabase> dbProvider;

  public NotificationsModel_Factory(Provider<MediciDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationsModel get() {
    return newInstance(dbProvider.get());
  }

  public static NotificationsModel_Factory create(Provider<MediciDatabase> dbProvider) {
    return new NotificationsModel_Factory(dbProvider);
  }

  public static NotificationsModel newInstance(MediciDatabase db) {
    return new NotificationsModel(db);
  }
}
