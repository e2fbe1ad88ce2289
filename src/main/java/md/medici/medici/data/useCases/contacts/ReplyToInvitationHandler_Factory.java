/*
 * Builds ReplyToInvitationHandler objects for a Dagger graph from a ContactsModel provider and a
 * ContactService provider. Unlike ContactsHandler_Factory and FetchContactHandler_Factory, this
 * factory puts the model first and the service second. That order holds in the fields, in create,
 * in get and in the handler's constructor, so all of them must be kept in step if any one changes.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.repository.ContactService;

public final class ReplyToInvitationHandler_Factory implements Factory<ReplyToInvitationHandler> {
  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<ContactService> contactsRepositoryProvider;

  public ReplyToInvitationHandler_Factory(Provider<ContactsModel> contactsModelProvider,
      Provider<ContactService> contactsRepositoryProvider) {
    this.contactsModelProvider = contactsModelProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public ReplyToInvitationHandler get() {
    // Both providers are resolved on every call, and a new handler is returned each time.
    return newInstance(contactsModelProvider.get(), contactsRepositoryProvider.get());
  }

  public static ReplyToInvitationHandler_Factory create(
      Provider<ContactsModel> contactsModelProvider,
      Provider<ContactService> contactsRepositoryProvider) {
    return new ReplyToInvitationHandler_Factory(contactsModelProvider, contactsRepositoryProvider);
  }

  public static ReplyToInvitationHandler newInstance(ContactsModel contactsModel,
      ContactService contactService) {
    return new ReplyToInvitationHandler(contactsModel, contactService);
  }
}
