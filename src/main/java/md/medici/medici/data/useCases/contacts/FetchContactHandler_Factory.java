/*
 * Builds FetchContactHandler objects for a Dagger graph from a ContactService provider and a
 * ContactsModel provider, taking the same dependencies in the same order as
 * ContactsHandler_Factory. create stores the providers. get resolves both on each call and hands
 * them to newInstance, which calls the handler's constructor.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.repository.ContactService;

public final class FetchContactHandler_Factory implements Factory<FetchContactHandler> {
  private final Provider<ContactService> contactsRepositoryProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  public FetchContactHandler_Factory(
      Provider<ContactService> contactsRepositoryProvider,
      Provider<ContactsModel> contactsModelProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.contactsModelProvider = contactsModelProvider;
  }

  @Override
  public FetchContactHandler get() {
    // The service is fetched first and the model second, and every call produces a new handler.
    return newInstance(contactsRepositoryProvider.get(), contactsModelProvider.get());
  }

  public static FetchContactHandler_Factory create(
      Provider<ContactService> contactsRepositoryProvider,
      Provider<ContactsModel> contactsModelProvider) {
    return new FetchContactHandler_Factory(contactsRepositoryProvider, contactsModelProvider);
  }

  public static FetchContactHandler newInstance(ContactService contactService,
      ContactsModel contactsModel) {
    return new FetchContactHandler(contactService, contactsModel);
  }
}
