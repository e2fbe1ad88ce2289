/*
 * Gives Dagger a ContactsSearchViewModel built from its single ContactsModel dependency. create
 * stores the provider, and each get call resolves it and passes the result through newInstance to
 * the constructor.
 */
package md.medici.medici.main.contacts.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;

public final class ContactsSearchViewModel_Factory implements Factory<ContactsSearchViewModel> {
  private final Provider<ContactsModel> contactsModelProvider;

  public ContactsSearchViewModel_Factory(Provider<ContactsModel> contactsModelProvider) {
    this.contactsModelProvider = contactsModelProvider;
  }

  @Override
  public ContactsSearchViewModel get() {
    // A new view model is built on every call, while the model comes from whatever the provider's
    // binding returns.
    return newInstance(contactsModelProvider.get());
  }

  public static ContactsSearchViewModel_Factory create(
      Provider<ContactsModel> contactsModelProvider) {
    return new ContactsSearchViewModel_Factory(contactsModelProvider);
  }

  public static ContactsSearchViewModel newInstance(ContactsModel contactsModel) {
    return new ContactsSearchViewModel(contactsModel);
  }
}
