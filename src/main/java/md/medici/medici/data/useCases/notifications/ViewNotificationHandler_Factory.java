/*
 * Builds ViewNotificationHandler instances from a NotificationInboxService provider and a
 * NotificationsModel provider. The constructor and create() only keep the providers. get()
 * resolves both once and passes them to newInstance(), which calls the handler constructor and can
 * be used alone with existing objects.
 */
package md.medici.medici.data.useCases.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.repository.NotificationInboxService;

public final class ViewNotificationHandler_Factory implements Factory<ViewNotificationHandler> {
  private final Provider<NotificationInboxService> notificationInboxRepositoryProvider;

  private final Provider<NotificationsModel> notificationsModelProvider;

  public ViewNotificationHandler_Factory(
      Provider<NotificationInboxService> notificationInboxRepositoryProvider,
      Provider<NotificationsModel> notificationsModelProvider) {
    this.notificationInboxRepositoryProvider = notificationInboxRepositoryProvider;
    this.notificationsModelProvider = notificationsModelProvider;
  }

  @Override
  public ViewNotificationHandler get() {
    // Inbox service first, then model, the same order as DeleteNotificationHandler_Factory and the
    // reverse of the Get and Read factories, following this handler's constructor.
    return newInstance(notificationInboxRepositoryProvider.get(), notificationsModelProvider.get());
  }

  public static ViewNotificationHandler_Factory create(
      Provider<NotificationInboxService> notificationInboxRepositoryProvider,
      Provider<NotificationsModel> notificationsModelProvider) {
    // Static counterpart of the constructor, with the same parameter order.
    return new ViewNotificationHandler_Factory(notificationInboxRepositoryProvider, notificationsModelProvider);
  }

  public static ViewNotificationHandler newInstance(
      NotificationInboxService notificationInboxRepository,
      NotificationsModel notificationsModel) {
    return new ViewNotificationHandler(notificationInboxRepository, notificationsModel);
  }
}
