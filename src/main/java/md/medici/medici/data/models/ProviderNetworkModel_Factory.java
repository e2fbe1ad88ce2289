/*
 * Builds ProviderNetworkQueries objects over the MediciDatabase taken from a provider. The
 * provider is stored once and resolved on each get(). newInstance forwards the database to the
 * ProviderNetworkQueries constructor, so every call yields a new query object.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;

public final class ProviderNetworkModel_Factory implements Factory<ProviderNetworkQueries> {
  private final Provider<MediciDatabase> dbProvider;

  public ProviderNetworkModel_Factory(Provider<MediciDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProviderNetworkQueries get() {
    return newInstance(dbProvider.get());
  }

  public static ProviderNetworkModel_Factory create(Provider<MediciDatabase> dbProvider) {
    return new ProviderNetworkModel_Factory(dbProvider);
  }

  public static ProviderNetworkQueries newInstance(MediciDatabase db) {
    return new ProviderNetworkQueries(db);
  }
}
