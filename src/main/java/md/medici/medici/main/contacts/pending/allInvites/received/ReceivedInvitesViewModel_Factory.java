/*
 * Creates ReceivedInvitesViewModel instances for Dagger from a provider of the contacts model and
 * a provider of the invitation-reply handler. get resolves both providers on every call and hands
 * the results to newInstance, which invokes the two-argument view model constructor. create is the
 * static entry point that builds the factory from those providers.
 */
package md.medici.medici.main.contacts.pending.allInvites.received;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler;

public final class ReceivedInvitesViewModel_Factory implements Factory<ReceivedInvitesViewModel> {
  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider;

  public ReceivedInvitesViewModel_Factory(Provider<ContactsModel> contactsModelProvider,
      Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider) {
    this.contactsModelProvider = contactsModelProvider;
    this.replyToInvitationHandlerProvider = replyToInvitationHandlerProvider;
  }

  @Override
  public ReceivedInvitesViewModel get() {
    // The providers are queried here rather than in the constructor, so each view model receives
    // whatever the bindings supply at the moment it is created.
    return newInstance(contactsModelProvider.get(), replyToInvitationHandlerProvider.get());
  }

  public static ReceivedInvitesViewModel_Factory create(
      Provider<ContactsModel> contactsModelProvider,
      Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider) {
    return new ReceivedInvitesViewModel_Factory(contactsModelProvider, replyToInvitationHandlerProvider);
  }

  public static ReceivedInvitesViewModel newInstance(ContactsModel contactsModel,
      ReplyToInvitationHandler replyToInvitationHandler) {
    return new ReceivedInvitesViewModel(contactsModel, replyToInvitationHandler);
  }
}
