/*
 * Produces AnnouncementDetailsViewModel instances from five providers: an application object, the
 * contacts model and three chat and notification handlers. get() resolves them on every call and
 * hands them to newInstance. create and the constructor only store the providers, so no dependency
 * is resolved until get() runs.
 */
package md.medici.medici.main.notifications.announcements;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.MediciApplication;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.data.useCases.chat.StartChatHandler;
import md.medici.medici.data.useCases.notifications.ReadNotificationHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnnouncementDetailsViewModel_Factory implements Factory<AnnouncementDetailsViewModel> {
  // Supplies the application object that the view model receives under the parameter name context.
  // It is the first provider resolved in get().
  private final Provider<MediciApplication> contextProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<StartChatHandler> startChatHandlerProvider;

  private final Provider<ReadNotificationHandler> readNotificationHandlerProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  // Assigns the providers as given. A null provider is accepted here and only fails later, when
  // get() calls it.
  public AnnouncementDetailsViewModel_Factory(Provider<MediciApplication> contextProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<ReadNotificationHandler> readNotificationHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider) {
    this.contextProvider = contextProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.startChatHandlerProvider = startChatHandlerProvider;
    this.readNotificationHandlerProvider = readNotificationHandlerProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
  }

  @Override
  public AnnouncementDetailsViewModel get() {
    // Providers are queried left to right in declaration order. If one throws, the rest are not
    // called and no view model is returned.
    return newInstance(contextProvider.get(), contactsModelProvider.get(), startChatHandlerProvider.get(), readNotificationHandlerProvider.get(), launchChatActivityHandlerProvider.get());
  }

  public static AnnouncementDetailsViewModel_Factory create(
      Provider<MediciApplication> contextProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<ReadNotificationHandler> readNotificationHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider) {
    return new AnnouncementDetailsViewModel_Factory(contextProvider, contactsModelProvider, startChatHandlerProvider, readNotificationHandlerProvider, launchChatActivityHandlerProvider);
  }

  // Direct construction path that takes objects already resolved. Its argument order must follow
  // the view model constructor, and get() relies on it.
  public static AnnouncementDetailsViewModel newInstance(MediciApplication context,
      ContactsModel contactsModel, StartChatHandler startChatHandler,
      ReadNotificationHandler readNotificationHandler,
      LaunchChatActivityHandler launchChatActivityHandler) {
    return new AnnouncementDetailsViewModel(context, contactsModel, startChatHandler, readNotificationHandler, launchChatActivityHandler);
  }
}
