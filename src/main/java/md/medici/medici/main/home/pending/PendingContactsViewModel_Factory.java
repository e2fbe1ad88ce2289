/*
 * Builds PendingContactsViewModel objects. The constructor or create() stores the ContactsModel
 * and ReplyToInvitationHandler Providers, and each get() resolves both and passes them to
 * newInstance().
 */
package md.medici.medici.main.home.pending;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler;

public final class PendingContactsViewModel_Factory implements Factory<PendingContactsViewModel> {
  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider;

  public PendingContactsViewModel_Factory(Provider<ContactsModel> contactsModelProvider,
      Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider) {
    this.contactsModelProvider = contactsModelProvider;
    this.replyToInvitationHandlerProvider = replyToInvitationHandlerProvider;
  }

  @Override
  public PendingContactsViewModel get() {
    // Asks the ContactsModel Provider before the handler Provider, since arguments are evaluated
    // left to right. A throw from the first skips the second.
    return newInstance(contactsModelProvider.get(), replyToInvitationHandlerProvider.get());
  }

  public static PendingContactsViewModel_Factory create(
      Provider<ContactsModel> contactsModelProvider,
      Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider) {
    return new PendingContactsViewModel_Factory(contactsModelProvider, replyToInvitationHandlerProvider);
  }

  /**
   * Builds from already resolved values, in the same order the view model constructor takes them.
   */
  public static PendingContactsViewModel newInstance(ContactsModel contactsModel,
      ReplyToInvitationHandler replyToInvitationHandler) {
    return new PendingContactsViewModel(contactsModel, replyToInvitationHandler);
  }
}
