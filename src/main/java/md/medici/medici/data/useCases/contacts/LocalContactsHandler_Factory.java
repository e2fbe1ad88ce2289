/*
 * Builds LocalContactsHandler objects for a Dagger graph from a single provider of the
 * ContactsService in the utils.contacts package. That service is a different type from the
 * ContactService the other contact handlers take. get resolves it on each call and passes it to
 * newInstance.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.contacts.ContactsService;

/**
 * Builds a LocalContactsHandler on top of ContactsService rather than a remote repository.
 */
public final class LocalContactsHandler_Factory implements Factory<LocalContactsHandler> {
  private final Provider<ContactsService> localContactsServiceProvider;

  public LocalContactsHandler_Factory(
      Provider<ContactsService> localContactsServiceProvider) {
    this.localContactsServiceProvider = localContactsServiceProvider;
  }

  @Override
  public LocalContactsHandler get() {
    // Builds a new handler on each call with whatever service the provider returns at that moment.
    return newInstance(localContactsServiceProvider.get());
  }

  public static LocalContactsHandler_Factory create(
      Provider<ContactsService> localContactsServiceProvider) {
    return new LocalContactsHandler_Factory(localContactsServiceProvider);
  }

  public static LocalContactsHandler newInstance(ContactsService contactsService) {
    return new LocalContactsHandler(contactsService);
  }
}
