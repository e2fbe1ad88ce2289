/*
 * Builds ConsultationsModel objects over the MediciDatabase obtained from a provider. The provider
 * is stored at construction and resolved on every get(). newInstance wraps the constructor, so a
 * caller holding a database can build the model without a provider.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;

public final class ConsultationsModel_Factory implements Factory<ConsultationsModel> {
  private final Provider<MediciDatabase> dbProvider;

  public ConsultationsModel_Factory(Provider<MediciDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ConsultationsModel get() {
    return newInstance(dbProvider.get());
  }

  public static ConsultationsModel_Factory create(Provider<MediciDatabase> dbProvider) {
    return new ConsultationsModel_Factory(dbProvider);
  }

  public static ConsultationsModel newInstance(MediciDatabase db) {
    return new ConsultationsModel(db);
  }
}
