/*
 * Builds ContactsHandler objects for a Dagger graph by resolving a ContactService provider and a
 * ContactsModel provider and passing both to the handler's constructor. create holds the providers
 * and get resolves them when asked. newInstance does the construction for both get and direct
 * callers.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.repository.ContactService;

public final class ContactsHandler_Factory implements Factory<ContactsHandler> {
  private final Provider<ContactService> contactsRepositoryProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  public ContactsHandler_Factory(Provider<ContactService> contactsRepositoryProvider,
      Provider<ContactsModel> contactsModelProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.contactsModelProvider = contactsModelProvider;
  }

  @Override
  public ContactsHandler get() {
    // Every call returns a new ContactsHandler; code that must share one instance has to rely on
    // the scoping of the provider that wraps this factory.
    return newInstance(contactsRepositoryProvider.get(), contactsModelProvider.get());
  }

  public static ContactsHandler_Factory create(
      Provider<ContactService> contactsRepositoryProvider,
      Provider<ContactsModel> contactsModelProvider) {
    return new ContactsHandler_Factory(contactsRepositoryProvider, contactsModelProvider);
  }

  public static ContactsHandler newInstance(ContactService contactService,
      ContactsModel contactsModel) {
    return new ContactsHandler(contactService, contactsModel);
  }
}
