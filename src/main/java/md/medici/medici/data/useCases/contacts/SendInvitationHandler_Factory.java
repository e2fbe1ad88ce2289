/*
 * Builds SendInvitationHandler objects for a Dagger graph from a single ContactService provider,
 * which is resolved each time get runs and passed through newInstance.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ContactService;

public final class SendInvitationHandler_Factory implements Factory<SendInvitationHandler> {
  private final Provider<ContactService> contactsRepositoryProvider;

  public SendInvitationHandler_Factory(
      Provider<ContactService> contactsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public SendInvitationHandler get() {
    // Nothing is cached here, so each call makes a new handler; SendInvitesHandler_Factory takes a
    // provider of this handler type for its own handlers.
    return newInstance(contactsRepositoryProvider.get());
  }

  public static SendInvitationHandler_Factory create(
      Provider<ContactService> contactsRepositoryProvider) {
    return new SendInvitationHandler_Factory(contactsRepositoryProvider);
  }

  public static SendInvitationHandler newInstance(ContactService contactService) {
    return new SendInvitationHandler(contactService);
  }
}
