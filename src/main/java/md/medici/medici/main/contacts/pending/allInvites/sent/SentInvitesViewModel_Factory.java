/*
 * Gives Dagger a SentInvitesViewModel built from its single ContactsModel dependency. create
 * stores the provider, and each get call resolves it and passes the result through newInstance to
 * the constructor.
 */
package md.medici.medici.main.contacts.pending.allInvites.sent;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;

public final class SentInvitesViewModel_Factory implements Factory<SentInvitesViewModel> {
  private final Provider<ContactsModel> contactsModelProvider;

  public SentInvitesViewModel_Factory(Provider<ContactsModel> contactsModelProvider) {
    this.contactsModelProvider = contactsModelProvider;
  }

  @Override
  public SentInvitesViewModel get() {
    // A new view model is built on every call, while the model comes from whatever the provider's
    // binding returns.
    return newInstance(contactsModelProvider.get());
  }

  public static SentInvitesViewModel_Factory create(
      Provider<ContactsModel> contactsModelProvider) {
    return new SentInvitesViewModel_Factory(contactsModelProvider);
  }

  public static SentInvitesViewModel newInstance(ContactsModel contactsModel) {
    return new SentInvitesViewModel(contactsModel);
  }
}
