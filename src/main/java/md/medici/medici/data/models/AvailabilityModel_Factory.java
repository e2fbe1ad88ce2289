/*
 * Builds AvailabilityModel objects around a ContactsDao held behind a provider. The provider is
 * stored once. Every get() resolves it and forwards the DAO to newInstance, which calls the
 * AvailabilityModel constructor.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.ContactsDao;

public final class AvailabilityModel_Factory implements Factory<AvailabilityModel> {
  private final Provider<ContactsDao> daoProvider;

  public AvailabilityModel_Factory(Provider<ContactsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AvailabilityModel get() {
    return newInstance(daoProvider.get());
  }

  public static AvailabilityModel_Factory create(Provider<ContactsDao> daoProvider) {
    return new AvailabilityModel_Factory(daoProvider);
  }

  public static AvailabilityModel newInstance(ContactsDao dao) {
    return new AvailabilityModel(dao);
  }
}
