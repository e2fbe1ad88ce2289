/*
 * Produces CallViewModel objects from four providers: CallManager, ChatsModel, ContactsModel and
 * AppDataStorage. get is the path used through the Factory interface. It asks every provider for a
 * value, in the constructor's parameter order, and passes them to newInstance, which only calls
 * the constructor. create and the public constructor both just bind the providers.
 */
package md.medici.medici.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.storage.AppDataStorage;

@SuppressWarnings("unused")
public final class CallViewModel_Factory implements Factory<CallViewModel> {
  private final Provider<CallManager> callManagerProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  public CallViewModel_Factory(
      Provider<CallManager> callManagerProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    this.callManagerProvider = callManagerProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.appDataStorageProvider = appDataStorageProvider;
  }

  public static CallViewModel_Factory create(
      Provider<CallManager> callManagerProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<AppDataStorage> appDataStorageProvider) {
    return new CallViewModel_Factory(
        callManagerProvider, chatsModelProvider, contactsModelProvider, appDataStorageProvider);
  }

  /**
   * Takes resolved values rather than providers, so code already holding all four objects can
   * build a CallViewModel without going through get.
   */
  public static CallViewModel newInstance(
      CallManager callManager,
      ChatsModel chatsModel,
      ContactsModel contactsModel,
      AppDataStorage appDataStorage) {
    return new CallViewModel(callManager, chatsModel, contactsModel, appDataStorage);
  }

  @Override
  public CallViewModel get() {
    // Each get returns a new CallViewModel and queries each of the four providers once.
    return newInstance(
        callManagerProvider.get(),
        chatsModelProvider.get(),
        contactsModelProvider.get(),
        appDataStorageProvider.get());
  }
}
