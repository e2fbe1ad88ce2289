/*
 * Builds HomeViewModel objects from eleven injected Providers covering storage, models, the chat
 * socket client, in-app messages and five use-case handlers. The Providers are stored once, by the
 * constructor or by create(), and are not used again until get(). get() resolves all eleven and
 * passes them to newInstance() in a fixed order. That order is shared by the fields, the
 * constructor, create(), get() and newInstance(), so adding or removing a dependency means editing
 * all five in step.
 */
package md.medici.medici.main.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.storage.UserDataStorage;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.data.useCases.chat.StartChatHandler;
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler;
import md.medici.medici.data.useCases.location.GetCurrentStateHandler;
import md.medici.medici.data.useCases.practitioners.GetPractitionersCarouselHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  /**
   * Holds the ChatWebSocketsClient Provider. It is the fifth argument in every parameter list
   * here, between UserDataStorage and InAppMessageManager.
   */
  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  private final Provider<GetPractitionersCarouselHandler> carouselHandlerProvider;

  private final Provider<GetCurrentStateHandler> getCurrentStateHandlerProvider;

  private final Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  private final Provider<StartChatHandler> startChatHandlerProvider;

  /**
   * Stores each Provider without checking it, so a null Provider is accepted here and only fails
   * with a NullPointerException when get() dereferences it.
   */
  public HomeViewModel_Factory(Provider<AppDataStorage> appDataStorageProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<GetPractitionersCarouselHandler> carouselHandlerProvider,
      Provider<GetCurrentStateHandler> getCurrentStateHandlerProvider,
      Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider) {
    this.appDataStorageProvider = appDataStorageProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.profileModelProvider = profileModelProvider;
    this.userDataStorageProvider = userDataStorageProvider;
    this.webSocketsHolderProvider = webSocketsHolderProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.carouselHandlerProvider = carouselHandlerProvider;
    this.getCurrentStateHandlerProvider = getCurrentStateHandlerProvider;
    this.replyToInvitationHandlerProvider = replyToInvitationHandlerProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
    this.startChatHandlerProvider = startChatHandlerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each Provider.get() runs on every call, and Java evaluates the arguments left to right, so
    // appDataStorageProvider is asked first and startChatHandlerProvider last. If, say, the sixth
    // Provider throws, the last five are never asked and nothing is returned. Whether two view
    // models share a dependency depends on that dependency's binding scope, not on this method.
    return newInstance(appDataStorageProvider.get(), contactsModelProvider.get(), profileModelProvider.get(), userDataStorageProvider.get(), webSocketsHolderProvider.get(), inAppMessageManagerProvider.get(), carouselHandlerProvider.get(), getCurrentStateHandlerProvider.get(), replyToInvitationHandlerProvider.get(), launchChatActivityHandlerProvider.get(), startChatHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor. It builds a new factory on each call
   * and keeps no state of its own.
   */
  public static HomeViewModel_Factory create(Provider<AppDataStorage> appDataStorageProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<GetPractitionersCarouselHandler> carouselHandlerProvider,
      Provider<GetCurrentStateHandler> getCurrentStateHandlerProvider,
      Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider) {
    return new HomeViewModel_Factory(appDataStorageProvider, contactsModelProvider, profileModelProvider, userDataStorageProvider, webSocketsHolderProvider, inAppMessageManagerProvider, carouselHandlerProvider, getCurrentStateHandlerProvider, replyToInvitationHandlerProvider, launchChatActivityHandlerProvider, startChatHandlerProvider);
  }

  /**
   * Builds the view model directly from resolved values, bypassing the Providers. Arguments pass
   * to the HomeViewModel constructor by position, so their order here must follow that
   * constructor.
   */
  public static HomeViewModel newInstance(AppDataStorage appDataStorage,
      ContactsModel contactsModel, ProfileModel profileModel, UserDataStorage userDataStorage,
      ChatWebSocketsClient webSocketsHolder, InAppMessageManager inAppMessageManager,
      GetPractitionersCarouselHandler carouselHandler,
      GetCurrentStateHandler getCurrentStateHandler,
      ReplyToInvitationHandler replyToInvitationHandler,
      LaunchChatActivityHandler launchChatActivityHandler, StartChatHandler startChatHandler) {
    // The returned view model is new on each call, and this method caches nothing.
    return new HomeViewModel(appDataStorage, contactsModel, profileModel, userDataStorage, webSocketsHolder, inAppMessageManager, carouselHandler, getCurrentStateHandler, replyToInvitationHandler, launchChatActivityHandler, startChatHandler);
  }
}
