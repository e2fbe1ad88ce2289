/*
 * Builds NotificationInboxViewModel instances for Dagger's Factory interface. It holds one
 * javax.inject.Provider for each of the eleven constructor dependencies and resolves all of them
 * each time get() is called. Callers get a factory through create or the constructor, and get()
 * then hands the resolved objects to newInstance, the only place here that calls the view model
 * constructor. The factory keeps no state beyond its final provider references, so one instance
 * can serve any number of get() calls.
 */
package md.medici.medici.main.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.linking.LinkingRegistry;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.storage.CustomHeadersStorage;
import md.medici.medici.data.task.TaskManager;
import md.medici.medici.data.useCases.notifications.DeleteNotificationHandler;
import md.medici.medici.data.useCases.notifications.GetNotificationHandler;
import md.medici.medici.data.useCases.notifications.GetNotificationInboxHandler;
import md.medici.medici.data.useCases.notifications.ReadNotificationHandler;
import md.medici.medici.data.useCases.notifications.ViewNotificationHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationInboxViewModel_Factory implements Factory<NotificationInboxViewModel> {
  // Resolved first in get(). Java evaluates arguments left to right, so the providers are called
  // in field order, and if one throws, the providers after it are never asked.
  private final Provider<NotificationsModel> notificationsModelProvider;

  private final Provider<GetNotificationInboxHandler> getNotificationInboxHandlerProvider;

  private final Provider<GetNotificationHandler> getNotificationHandlerProvider;

  private final Provider<ViewNotificationHandler> viewNotificationHandlerProvider;

  private final Provider<ReadNotificationHandler> readNotificationHandlerProvider;

  private final Provider<DeleteNotificationHandler> deleteNotificationHandlerProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<LinkingRegistry> linkingRegistryProvider;

  private final Provider<CustomHeadersStorage> customHeadersStorageProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  // Stores the providers without checking them. A null provider is accepted here and only fails
  // with a NullPointerException once get() dereferences it.
  public NotificationInboxViewModel_Factory(Provider<NotificationsModel> notificationsModelProvider,
      Provider<GetNotificationInboxHandler> getNotificationInboxHandlerProvider,
      Provider<GetNotificationHandler> getNotificationHandlerProvider,
      Provider<ViewNotificationHandler> viewNotificationHandlerProvider,
      Provider<ReadNotificationHandler> readNotificationHandlerProvider,
      Provider<DeleteNotificationHandler> deleteNotificationHandlerProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<LinkingRegistry> linkingRegistryProvider,
      Provider<CustomHeadersStorage> customHeadersStorageProvider,
      Provider<TaskManager> taskManagerProvider, Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.notificationsModelProvider = notificationsModelProvider;
    this.getNotificationInboxHandlerProvider = getNotificationInboxHandlerProvider;
    this.getNotificationHandlerProvider = getNotificationHandlerProvider;
    this.viewNotificationHandlerProvider = viewNotificationHandlerProvider;
    this.readNotificationHandlerProvider = readNotificationHandlerProvider;
    this.deleteNotificationHandlerProvider = deleteNotificationHandlerProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.linkingRegistryProvider = linkingRegistryProvider;
    this.customHeadersStorageProvider = customHeadersStorageProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public NotificationInboxViewModel get() {
    // Asks every provider again on each call, so each call returns a new view model. Whether the
    // dependencies inside it are shared across calls depends only on how each Provider was bound,
    // not on this class.
    return newInstance(notificationsModelProvider.get(), getNotificationInboxHandlerProvider.get(), getNotificationHandlerProvider.get(), viewNotificationHandlerProvider.get(), readNotificationHandlerProvider.get(), deleteNotificationHandlerProvider.get(), contactsModelProvider.get(), linkingRegistryProvider.get(), customHeadersStorageProvider.get(), taskManagerProvider.get(), analyticsHandlerProvider.get());
  }

  // Static entry point that does the same as the constructor, so wiring code can obtain a factory
  // without naming the constructor.
  public static NotificationInboxViewModel_Factory create(
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<GetNotificationInboxHandler> getNotificationInboxHandlerProvider,
      Provider<GetNotificationHandler> getNotificationHandlerProvider,
      Provider<ViewNotificationHandler> viewNotificationHandlerProvider,
      Provider<ReadNotificationHandler> readNotificationHandlerProvider,
      Provider<DeleteNotificationHandler> deleteNotificationHandlerProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<LinkingRegistry> linkingRegistryProvider,
      Provider<CustomHeadersStorage> customHeadersStorageProvider,
      Provider<TaskManager> taskManagerProvider, Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new NotificationInboxViewModel_Factory(notificationsModelProvider, getNotificationInboxHandlerProvider, getNotificationHandlerProvider, viewNotificationHandlerProvider, readNotificationHandlerProvider, deleteNotificationHandlerProvider, contactsModelProvider, linkingRegistryProvider, customHeadersStorageProvider, taskManagerProvider, analyticsHandlerProvider);
  }

  // Builds a view model from dependencies that are already resolved, with no providers involved.
  // Because get() goes through here, any change to the view model constructor's parameter list
  // needs matching edits here, in get(), in create and in the constructor.
  public static NotificationInboxViewModel newInstance(NotificationsModel notificationsModel,
      GetNotificationInboxHandler getNotificationInboxHandler,
      GetNotificationHandler getNotificationHandler,
      ViewNotificationHandler viewNotificationHandler,
      ReadNotificationHandler readNotificationHandler,
      DeleteNotificationHandler deleteNotificationHandler, ContactsModel contactsModel,
      LinkingRegistry linkingRegistry, CustomHeadersStorage customHeadersStorage,
      TaskManager taskManager, AnalyticsHandler analyticsHandler) {
    return new NotificationInboxViewModel(notificationsModel, getNotificationInboxHandler, getNotificationHandler, viewNotificationHandler, readNotificationHandler, deleteNotificationHandler, contactsModel, linkingRegistry, customHeadersStorage, taskManager, analyticsHandler);
  }
}
