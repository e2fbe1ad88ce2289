/*
 * Builds ContactsModel objects around a ContactsDao reached through a provider. Each get()
 * resolves the provider again and passes the DAO to newInstance. Which DAO instance the model
 * receives therefore follows that provider's binding.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.ContactsDao;

public final class ContactsModel_Factory implements Factory<ContactsModel> {
  private final Provider<ContactsDao> daoProvider;

  public ContactsModel_Factory(Provider<ContactsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ContactsModel get() {
    return newInstance(daoProvider.get());
  }

  public static ContactsModel_Factory create(Provider<ContactsDao> daoProvider) {
    return new ContactsModel_Factory(daoProvider);
  }

  public static ContactsModel newInstance(ContactsDao dao) {
    return new ContactsModel(dao);
  }
}
