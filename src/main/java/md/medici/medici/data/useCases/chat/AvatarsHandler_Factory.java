/*
 * Builds AvatarsHandler objects for Dagger from a ContactsModel, an AppDataStorage and a
 * ProfileModel. Each is drawn from its own provider when a handler is requested and passed by
 * position to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.storage.AppDataStorage;

public final class AvatarsHandler_Factory implements Factory<AvatarsHandler> {
  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public AvatarsHandler_Factory(Provider<ContactsModel> contactsModelProvider,
      Provider<AppDataStorage> appDataStorageProvider, Provider<ProfileModel> profileModelProvider) {
    this.contactsModelProvider = contactsModelProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.profileModelProvider = profileModelProvider;
  }

  /**
   * Resolves the three providers in the order contacts, storage, profile and builds a new handler
   * on every call. An exception from any provider stops construction.
   */
  @Override
  public AvatarsHandler get() {
    return newInstance(contactsModelProvider.get(), appDataStorageProvider.get(), profileModelProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, used when the factory is wired.
   */
  public static AvatarsHandler_Factory create(Provider<ContactsModel> contactsModelProvider,
      Provider<AppDataStorage> appDataStorageProvider, Provider<ProfileModel> profileModelProvider) {
    return new AvatarsHandler_Factory(contactsModelProvider, appDataStorageProvider, profileModelProvider);
  }

  /**
   * Builds the handler directly, without providers. This parameter order must stay in step with
   * get().
   */
  public static AvatarsHandler newInstance(ContactsModel contactsModel, AppDataStorage appDataStorage,
      ProfileModel profileModel) {
    return new AvatarsHandler(contactsModel, appDataStorage, profileModel);
  }
}
