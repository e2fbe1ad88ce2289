/*
 * Dagger factory for ContactsUpdater, which takes the in-app message manager, the chat WebSocket
 * client, the contacts handler and the contacts model. The providers are held as given and
 * resolved only in get(), once each and in constructor order. newInstance then calls the
 * ContactsUpdater constructor. create() is a static equivalent of the constructor.
 */
package md.medici.medici.data.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.useCases.contacts.ContactsHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class ContactsUpdater_Factory implements Factory<ContactsUpdater> {
  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  private final Provider<ContactsHandler> contactsHandlerProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  public ContactsUpdater_Factory(Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<ContactsHandler> contactsHandlerProvider,
      Provider<ContactsModel> contactsModelProvider) {
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.webSocketsHolderProvider = webSocketsHolderProvider;
    this.contactsHandlerProvider = contactsHandlerProvider;
    this.contactsModelProvider = contactsModelProvider;
  }

  @Override
  public ContactsUpdater get() {
    // Returns a new ContactsUpdater on each call; a provider that throws stops construction before
    // the following ones run.
    return newInstance(inAppMessageManagerProvider.get(), webSocketsHolderProvider.get(), contactsHandlerProvider.get(), contactsModelProvider.get());
  }

  public static ContactsUpdater_Factory create(
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<ContactsHandler> contactsHandlerProvider,
      Provider<ContactsModel> contactsModelProvider) {
    return new ContactsUpdater_Factory(inAppMessageManagerProvider, webSocketsHolderProvider, contactsHandlerProvider, contactsModelProvider);
  }

  /**
   * Constructs the updater directly from instances the caller already holds, passed in the
   * constructor's parameter order.
   */
  public static ContactsUpdater newInstance(InAppMessageManager inAppMessageManager,
      ChatWebSocketsClient webSocketsHolder, ContactsHandler contactsHandler,
      ContactsModel contactsModel) {
    return new ContactsUpdater(inAppMessageManager, webSocketsHolder, contactsHandler, contactsModel);
  }
}
