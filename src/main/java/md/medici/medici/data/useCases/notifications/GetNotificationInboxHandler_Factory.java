/*
 * Builds GetNotificationInboxHandler instances from the same pair of dependencies as
 * GetNotificationHandler_Factory: a NotificationsModel provider and a NotificationInboxService
 * provider. Providers are stored untouched until get(), which resolves both once and hands them to
 * newInstance(), which calls the handler constructor.
 */
package md.medici.medici.data.useCases.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.repository.NotificationInboxService;

public final class GetNotificationInboxHandler_Factory implements Factory<GetNotificationInboxHandler> {
  private final Provider<NotificationsModel> notificationsModelProvider;

  private final Provider<NotificationInboxService> notificationInboxRepositoryProvider;

  public GetNotificationInboxHandler_Factory(
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<NotificationInboxService> notificationInboxRepositoryProvider) {
    this.notificationsModelProvider = notificationsModelProvider;
    this.notificationInboxRepositoryProvider = notificationInboxRepositoryProvider;
  }

  @Override
  public GetNotificationInboxHandler get() {
    // Model first, then inbox service, in this handler's constructor order; each call builds a new
    // handler.
    return newInstance(notificationsModelProvider.get(), notificationInboxRepositoryProvider.get());
  }

  public static GetNotificationInboxHandler_Factory create(
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<NotificationInboxService> notificationInboxRepositoryProvider) {
    // Static counterpart of the constructor, with the same parameter order.
    return new GetNotificationInboxHandler_Factory(notificationsModelProvider, notificationInboxRepositoryProvider);
  }

  public static GetNotificationInboxHandler newInstance(NotificationsModel notificationsModel,
      NotificationInboxService notificationInboxRepository) {
    return new GetNotificationInboxHandler(notificationsModel, notificationInboxRepository);
  }
}
