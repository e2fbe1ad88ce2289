/*
 * Creates ContactMessageHandler objects from a ContactsModel and an InAppMessageManager, each
 * taken from its stored provider on every get call. Callers that already hold both values can use
 * newInstance to run the constructor directly.
 */
package md.medici.medici.inapp.handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.inapp.InAppMessageManager;

public final class ContactMessageHandler_Factory implements Factory<ContactMessageHandler> {
    private final Provider<ContactsModel> contactsModelProvider;

    private final Provider<InAppMessageManager> messageManagerProvider;

    public ContactMessageHandler_Factory(Provider<ContactsModel> contactsModelProvider,
            Provider<InAppMessageManager> messageManagerProvider) {
        this.contactsModelProvider = contactsModelProvider;
        this.messageManagerProvider = messageManagerProvider;
    }

    public static ContactMessageHandler_Factory create(
            Provider<ContactsModel> contactsModelProvider,
            Provider<InAppMessageManager> messageManagerProvider) {
        return new ContactMessageHandler_Factory(contactsModelProvider, messageManagerProvider);
    }

    public static ContactMessageHandler newInstance(ContactsModel contactsModel,
            InAppMessageManager messageManager) {
        // The argument order here follows the handler constructor: contacts model first, then
        // message manager.
        return new ContactMessageHandler(contactsModel, messageManager);
    }

    @Override
    public ContactMessageHandler get() {
        // Makes two provider calls per get, the contacts model before the message manager. No
        // result is cached.
        return newInstance(contactsModelProvider.get(), messageManagerProvider.get());
    }
}
