/*
 * Builds DeleteNotificationHandler instances from a NotificationInboxService provider and a
 * NotificationsModel provider. Both are kept unresolved until get(), which reads each once and
 * calls newInstance(). newInstance() invokes the handler constructor directly and can be used
 * alone with existing objects.
 */
package md.medici.medici.data.useCases.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.repository.NotificationInboxService;

public final class DeleteNotificationHandler_Factory implements Factory<DeleteNotificationHandler> {
  private final Provider<NotificationInboxService> notificationInboxRepositoryProvider;

  private final Provider<NotificationsModel> notificationsModelProvider;

  public DeleteNotificationHandler_Factory(
      Provider<NotificationInboxService> notificationInboxRepositoryProvider,
      Provider<NotificationsModel> notificationsModelProvider) {
    this.notificationInboxRepositoryProvider = notificationInboxRepositoryProvider;
    this.notificationsModelProvider = notificationsModelProvider;
  }

  @Override
  public DeleteNotificationHandler get() {
    // Inbox service first, model second, which is the reverse of the Get, GetInbox and Read
    // notification factories; the order follows this handler's own constructor.
    return newInstance(notificationInboxRepositoryProvider.get(), notificationsModelProvider.get());
  }

  public static DeleteNotificationHandler_Factory create(
      Provider<NotificationInboxService> notificationInboxRepositoryProvider,
      Provider<NotificationsModel> notificationsModelProvider) {
    // Static counterpart of the constructor, with the same parameter order.
    return new DeleteNotificationHandler_Factory(notificationInboxRepositoryProvider, notificationsModelProvider);
  }

  public static DeleteNotificationHandler newInstance(
      NotificationInboxService notificationInboxRepository,
      NotificationsModel notificationsModel) {
    return new DeleteNotificationHandler(notificationInboxRepository, notificationsModel);
  }
}
