/*
 * Builds ClearSessionDataHandler instances from twenty-one providers: the profile, inbox,
 * contacts, chat message and pet models plus a NoOpModel; the auth, app and user storages; the
 * in-app message manager, RefreshTokenWorker, SyncCoordinator and TaskManager; a KeyValueCache,
 * the MediciDatabase, an OkHttp disk cache and the document and chat file stores; the chat
 * web-socket closing handler, Analytics and an Android Context. Providers are only stored at
 * construction. get() queries each one once and passes the results to newInstance() in constructor
 * order, and newInstance() builds the handler from already-resolved objects.
 */
package md.medici.medici.data.useCases.logout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.Analytics;
import md.medici.medici.chat.ChatFilesManager;
import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.models.ChatMessagesModel;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.DocumentFileStorage;
import md.medici.medici.data.models.InboxModel;
import md.medici.medici.data.models.NoOpModel;
import md.medici.medici.data.models.PetsModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.room.MediciDatabase;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.data.storage.UserDataStorage;
import md.medici.medici.data.sync.SyncCoordinator;
import md.medici.medici.data.task.TaskManager;
import md.medici.medici.data.useCases.chat.ChatWebSocketsClosingHandler;
import md.medici.medici.data.useCases.token.RefreshTokenWorker;
import md.medici.medici.inapp.InAppMessageManager;

import okhttp3.Cache;

/**
 * Keeps no state but the providers; every get() call produces a new ClearSessionDataHandler.
 */
public final class ClearSessionDataHandler_Factory implements Factory<ClearSessionDataHandler> {
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<InboxModel> inboxModelProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  /**
   * Named for announcements but typed as NoOpModel; it fills the announcementModel slot of the
   * constructor.
   */
  private final Provider<NoOpModel> announcementModelProvider;

  private final Provider<ChatMessagesModel> chatMessagesModelProvider;

  private final Provider<PetsModel> petsModelProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  private final Provider<RefreshTokenWorker> refreshTokenWorkerProvider;

  private final Provider<SyncCoordinator> appSynchronizerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * One of two caches: this supplies the app's KeyValueCache, while diskCacheProvider supplies an
   * okhttp3.Cache, the HTTP response cache kept in a disk directory.
   */
  private final Provider<KeyValueCache> cacheProvider;

  private final Provider<MediciDatabase> databaseProvider;

  private final Provider<Cache> diskCacheProvider;

  private final Provider<DocumentFileStorage> documentFileStorageProvider;

  private final Provider<ChatFilesManager> chatFilesManagerProvider;

  private final Provider<ChatWebSocketsClosingHandler> closeWebSocketsHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only assigns fields; no provider is invoked here, so creating the factory does not touch the
   * database, caches, files or storages.
   */
  public ClearSessionDataHandler_Factory(Provider<ProfileModel> profileModelProvider,
      Provider<InboxModel> inboxModelProvider, Provider<ContactsModel> contactsModelProvider,
      Provider<NoOpModel> announcementModelProvider,
      Provider<ChatMessagesModel> chatMessagesModelProvider,
      Provider<PetsModel> petsModelProvider, Provider<AuthStorage> authStorageProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<RefreshTokenWorker> refreshTokenWorkerProvider,
      Provider<SyncCoordinator> appSynchronizerProvider, Provider<TaskManager> taskManagerProvider,
      Provider<KeyValueCache> cacheProvider, Provider<MediciDatabase> databaseProvider,
      Provider<Cache> diskCacheProvider,
      Provider<DocumentFileStorage> documentFileStorageProvider,
      Provider<ChatFilesManager> chatFilesManagerProvider,
      Provider<ChatWebSocketsClosingHandler> closeWebSocketsHandlerProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> contextProvider) {
    this.profileModelProvider = profileModelProvider;
    this.inboxModelProvider = inboxModelProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.announcementModelProvider = announcementModelProvider;
    this.chatMessagesModelProvider = chatMessagesModelProvider;
    this.petsModelProvider = petsModelProvider;
    this.authStorageProvider = authStorageProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.userDataStorageProvider = userDataStorageProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.refreshTokenWorkerProvider = refreshTokenWorkerProvider;
    this.appSynchronizerProvider = appSynchronizerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.cacheProvider = cacheProvider;
    this.databaseProvider = databaseProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.documentFileStorageProvider = documentFileStorageProvider;
    this.chatFilesManagerProvider = chatFilesManagerProvider;
    this.closeWebSocketsHandlerProvider = closeWebSocketsHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearSessionDataHandler get() {
    // Resolves all twenty-one providers in one pass, in the exact parameter order of the
    // ClearSessionDataHandler constructor. Every parameter type here is distinct, so a swapped
    // pair fails to compile unless one type extends the other. If any provider's get() throws, no
    // handler is built, although the providers evaluated before it have already been called.
    return newInstance(profileModelProvider.get(), inboxModelProvider.get(), contactsModelProvider.get(), announcementModelProvider.get(), chatMessagesModelProvider.get(), petsModelProvider.get(), authStorageProvider.get(), appDataStorageProvider.get(), userDataStorageProvider.get(), inAppMessageManagerProvider.get(), refreshTokenWorkerProvider.get(), appSynchronizerProvider.get(), taskManagerProvider.get(), cacheProvider.get(), databaseProvider.get(), diskCacheProvider.get(), documentFileStorageProvider.get(), chatFilesManagerProvider.get(), closeWebSocketsHandlerProvider.get(), analyticsProvider.get(), contextProvider.get());
  }

  public static ClearSessionDataHandler_Factory create(
      Provider<ProfileModel> profileModelProvider, Provider<InboxModel> inboxModelProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<NoOpModel> announcementModelProvider,
      Provider<ChatMessagesModel> chatMessagesModelProvider,
      Provider<PetsModel> petsModelProvider, Provider<AuthStorage> authStorageProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<RefreshTokenWorker> refreshTokenWorkerProvider,
      Provider<SyncCoordinator> appSynchronizerProvider, Provider<TaskManager> taskManagerProvider,
      Provider<KeyValueCache> cacheProvider, Provider<MediciDatabase> databaseProvider,
      Provider<Cache> diskCacheProvider,
      Provider<DocumentFileStorage> documentFileStorageProvider,
      Provider<ChatFilesManager> chatFilesManagerProvider,
      Provider<ChatWebSocketsClosingHandler> closeWebSocketsHandlerProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> contextProvider) {
    // Static counterpart of the constructor, taking the providers in the same order.
    return new ClearSessionDataHandler_Factory(profileModelProvider, inboxModelProvider, contactsModelProvider, announcementModelProvider, chatMessagesModelProvider, petsModelProvider, authStorageProvider, appDataStorageProvider, userDataStorageProvider, inAppMessageManagerProvider, refreshTokenWorkerProvider, appSynchronizerProvider, taskManagerProvider, cacheProvider, databaseProvider, diskCacheProvider, documentFileStorageProvider, chatFilesManagerProvider, closeWebSocketsHandlerProvider, analyticsProvider, contextProvider);
  }

  public static ClearSessionDataHandler newInstance(ProfileModel profileModel, InboxModel inboxModel,
      ContactsModel contactsModel, NoOpModel announcementModel,
      ChatMessagesModel chatMessagesModel, PetsModel petsModel, AuthStorage authStorage,
      AppDataStorage appDataStorage, UserDataStorage userDataStorage,
      InAppMessageManager inAppMessageManager, RefreshTokenWorker refreshTokenWorker,
      SyncCoordinator appSynchronizer, TaskManager taskManager, KeyValueCache cache,
      MediciDatabase database, Cache diskCache, DocumentFileStorage documentFileStorage,
      ChatFilesManager chatFilesManager,
      ChatWebSocketsClosingHandler closeWebSocketsHandler, Analytics analytics, Context context) {
    // Calls the constructor directly with resolved objects and consults no provider, so callers
    // holding the dependencies can build a handler without this factory.
    return new ClearSessionDataHandler(profileModel, inboxModel, contactsModel, announcementModel, chatMessagesModel, petsModel, authStorage, appDataStorage, userDataStorage, inAppMessageManager, refreshTokenWorker, appSynchronizer, taskManager, cache, database, diskCache, documentFileStorage, chatFilesManager, closeWebSocketsHandler, analytics, context);
  }
}
