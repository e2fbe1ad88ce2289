package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ContactsRepository;

/**
 * Builds a SendInvitesCSVHandler that depends only on the contacts repository.
 */
public final class SendInvitesCSVHandler_Factory implements Factory<SendInvitesCSVHandler> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public SendInvitesCSVHandler_Factory(
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public SendInvitesCSVHandler get() {
    // The repository is resolved afresh on every call, and each get() returns a new handler.
    return newInstance(contactsRepositoryProvider.get());
  }

  public static SendInvitesCSVHandler_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new SendInvitesCSVHandler_Factory(contactsRepositoryProvider);
  }

  public static SendInvitesCSVHandler newInstance(ContactsRepository contactService) {
    return new SendInvitesCSVHandler(contactService);
  }
}
