/*
 * Produces InboxSearchViewModel objects from nine stored Providers. Fields are set once by the
 * constructor, which create() wraps. get() then resolves every Provider on each call and hands the
 * results to newInstance(), which forwards them unchanged to the view model constructor. The
 * parameter order, from the inbox model through the analytics handler, is repeated in the
 * constructor, create(), get() and newInstance(), so a dependency change must touch all four.
 */
package md.medici.medici.main.inbox;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.MediciApplication;
import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.InboxModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.useCases.chat.LastMessagesHandler;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.data.useCases.inbox.InboxHandler;

/**
 * This factory produces InboxSearchViewModel. Its dependencies are those of InboxViewModel_Factory
 * minus InAppMessageManager. The two factories are kept separately, so a constructor change on one
 * view model does not carry over to the other.
 */
public final class InboxSearchViewModel_Factory implements Factory<InboxSearchViewModel> {
  /**
   * First in every parameter list, so it is the first dependency get() resolves.
   */
  private final Provider<InboxModel> inboxModelProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<InboxHandler> inboxHandlerProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<LastMessagesHandler> lastMessagesHandlerProvider;

  /**
   * Sixth dependency. The view model receives the LaunchChatActivityHandler obtained through this
   * Provider on each get().
   */
  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  /**
   * The converter arrives as a Provider and is resolved once per view model inside get(). Each
   * InboxSearchViewModel therefore holds its own converter unless the converter's binding is scoped.
   */
  private final Provider<ChatMessageTitleConverter> chatMessageToTitleConverterProvider;

  /**
   * Typed as MediciApplication, not Context, so the view model gets the application class itself.
   * It sits eighth, just before the analytics handler.
   */
  private final Provider<MediciApplication> applicationProvider;

  /**
   * Last in every parameter list, so it is the final Provider get() asks.
   */
  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  /**
   * Stores the nine Providers as given, with no null checks. A null one surfaces only as a
   * NullPointerException at the first get().
   */
  public InboxSearchViewModel_Factory(Provider<InboxModel> inboxModelProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<InboxHandler> inboxHandlerProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<LastMessagesHandler> lastMessagesHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<ChatMessageTitleConverter> chatMessageToTitleConverterProvider,
      Provider<MediciApplication> applicationProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.inboxModelProvider = inboxModelProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.inboxHandlerProvider = inboxHandlerProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.lastMessagesHandlerProvider = lastMessagesHandlerProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
    this.chatMessageToTitleConverterProvider = chatMessageToTitleConverterProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public InboxSearchViewModel get() {
    // Argument expressions run left to right, so the inbox model is resolved first and the
    // analytics handler last. Should the converter Provider throw, the application and analytics
    // Providers are never asked and no view model is returned.
    return newInstance(inboxModelProvider.get(), contactsModelProvider.get(), inboxHandlerProvider.get(), appDataStorageProvider.get(), lastMessagesHandlerProvider.get(), launchChatActivityHandlerProvider.get(), chatMessageToTitleConverterProvider.get(), applicationProvider.get(), analyticsHandlerProvider.get());
  }

  /**
   * Static wrapper that returns a new factory on each call. It adds no caching, so two factories
   * from create() share only what their Providers share.
   */
  public static InboxSearchViewModel_Factory create(Provider<InboxModel> inboxModelProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<InboxHandler> inboxHandlerProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<LastMessagesHandler> lastMessagesHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<ChatMessageTitleConverter> chatMessageToTitleConverterProvider,
      Provider<MediciApplication> applicationProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new InboxSearchViewModel_Factory(inboxModelProvider, contactsModelProvider, inboxHandlerProvider, appDataStorageProvider, lastMessagesHandlerProvider, launchChatActivityHandlerProvider, chatMessageToTitleConverterProvider, applicationProvider, analyticsHandlerProvider);
  }

  /**
   * Parameters map one-to-one, by position, onto the InboxSearchViewModel constructor. All nine types
   * differ, so an unmatched reordering fails to compile instead of swapping dependencies.
   */
  public static InboxSearchViewModel newInstance(InboxModel inboxModel, ContactsModel contactsModel,
      InboxHandler inboxHandler, AppDataStorage appDataStorage,
      LastMessagesHandler lastMessagesHandler, LaunchChatActivityHandler launchChatActivityHandler,
      ChatMessageTitleConverter chatMessageToTitleConverter, MediciApplication application,
      AnalyticsHandler analyticsHandler) {
    return new InboxSearchViewModel(inboxModel, contactsModel, inboxHandler, appDataStorage, lastMessagesHandler, launchChatActivityHandler, chatMessageToTitleConverter, application, analyticsHandler);
  }
}
