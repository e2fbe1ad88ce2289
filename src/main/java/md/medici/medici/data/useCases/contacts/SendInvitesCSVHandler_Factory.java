/*
 * Builds SendInvitesCSVHandler objects for a Dagger graph from one ContactService provider,
 * following the same create, get and newInstance path as the other single-dependency factories.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ContactService;

public final class SendInvitesCSVHandler_Factory implements Factory<SendInvitesCSVHandler> {
  private final Provider<ContactService> contactsRepositoryProvider;

  public SendInvitesCSVHandler_Factory(
      Provider<ContactService> contactsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public SendInvitesCSVHandler get() {
    // The service is looked up when get is called, so each handler receives whatever instance the
    // provider returns at that time.
    return newInstance(contactsRepositoryProvider.get());
  }

  public static SendInvitesCSVHandler_Factory create(
      Provider<ContactService> contactsRepositoryProvider) {
    return new SendInvitesCSVHandler_Factory(contactsRepositoryProvider);
  }

  public static SendInvitesCSVHandler newInstance(ContactService contactService) {
    return new SendInvitesCSVHandler(contactService);
  }
}
