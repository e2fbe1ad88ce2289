/*
 * Builds DashboardStore objects from the MediciDatabase held behind a provider. The provider is
 * kept from construction, and get() resolves it on each call. It then forwards the database to
 * newInstance, the single place the DashboardStore constructor is called.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;

public final class DashboardModel_Factory implements Factory<DashboardStore> {
  private final Provider<MediciDatabase> dbProvider;

  public DashboardModel_Factory(Provider<MediciDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DashboardStore get() {
    return newInstance(dbProvider.get());
  }

  public static DashboardModel_Factory create(Provider<MediciDatabase> dbProvider) {
    return new DashboardModel_Factory(dbProvider);
  }

  public static DashboardStore newInstance(MediciDatabase db) {
    return new DashboardStore(db);
  }
}
