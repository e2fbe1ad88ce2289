/*
 * Produces InboxViewModel objects from ten stored Providers. The constructor or create() stores
 * the Providers, and each get() resolves them all in parameter order and passes the values to
 * newInstance(), which forwards them to the InboxViewModel constructor. Because the two inbox
 * factories are edited separately, a dependency added to both view models has to be added here and
 * in the search factory independently.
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
import md.medici.medici.inapp.InAppMessageManager;

/**
 * Implements Factory, so callers reach it through get(). Its Provider fields are final and set
 * only in the constructor.
 */
public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<InboxModel> inboxModelProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<InboxHandler> inboxHandlerProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<LastMessagesHandler> lastMessagesHandlerProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  /**
   * Supplies the ChatMessageTitleConverter. As with every field here, the value is resolved on
   * each get() call, so whether view models share one converter depends on that binding's scope.
   */
  private final Provider<ChatMessageTitleConverter> chatMessageToTitleConverterProvider;

  private final Provider<MediciApplication> applicationProvider;

  /**
   * InAppMessageManager is the one dependency absent from InboxSearchViewModel. Its place between the
   * application and the analytics handler must be the same in the constructor, get(), create() and
   * newInstance().
   */
  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  /**
   * Stores all ten Providers unchecked, so a null Provider goes unnoticed until get() calls it.
   */
  public InboxViewModel_Factory(Provider<InboxModel> inboxModelProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<InboxHandler> inboxHandlerProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<LastMessagesHandler> lastMessagesHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<ChatMessageTitleConverter> chatMessageToTitleConverterProvider,
      Provider<MediciApplication> applicationProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.inboxModelProvider = inboxModelProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.inboxHandlerProvider = inboxHandlerProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.lastMessagesHandlerProvider = lastMessagesHandlerProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
    this.chatMessageToTitleConverterProvider = chatMessageToTitleConverterProvider;
    this.applicationProvider = applicationProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public InboxViewModel get() {
    // Resolves the ten Providers left to right, inbox model first and analytics handler last, so
    // the InAppMessageManager is asked ninth. A Provider that throws stops the rest and no view
    // model is built.
    return newInstance(inboxModelProvider.get(), contactsModelProvider.get(), inboxHandlerProvider.get(), appDataStorageProvider.get(), lastMessagesHandlerProvider.get(), launchChatActivityHandlerProvider.get(), chatMessageToTitleConverterProvider.get(), applicationProvider.get(), inAppMessageManagerProvider.get(), analyticsHandlerProvider.get());
  }

  /**
   * Returns a new factory on each call with the given Providers, and no instance is cached.
   */
  public static InboxViewModel_Factory create(Provider<InboxModel> inboxModelProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<InboxHandler> inboxHandlerProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<LastMessagesHandler> lastMessagesHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<ChatMessageTitleConverter> chatMessageToTitleConverterProvider,
      Provider<MediciApplication> applicationProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new InboxViewModel_Factory(inboxModelProvider, contactsModelProvider, inboxHandlerProvider, appDataStorageProvider, lastMessagesHandlerProvider, launchChatActivityHandlerProvider, chatMessageToTitleConverterProvider, applicationProvider, inAppMessageManagerProvider, analyticsHandlerProvider);
  }

  /**
   * Builds the view model from values already resolved, passing them by position. Any change to
   * the InboxViewModel constructor's parameters must be mirrored here and in get(), create() and
   * the constructor.
   */
  public static InboxViewModel newInstance(InboxModel inboxModel, ContactsModel contactsModel,
      InboxHandler inboxHandler, AppDataStorage appDataStorage,
      LastMessagesHandler lastMessagesHandler, LaunchChatActivityHandler launchChatActivityHandler,
      ChatMessageTitleConverter chatMessageToTitleConverter, MediciApplication application,
      InAppMessageManager inAppMessageManager, AnalyticsHandler analyticsHandler) {
    // A new InboxViewModel is created on each call, and nothing is stored.
    return new InboxViewModel(inboxModel, contactsModel, inboxHandler, appDataStorage, lastMessagesHandler, launchChatActivityHandler, chatMessageToTitleConverter, application, inAppMessageManager, analyticsHandler);
  }
}
