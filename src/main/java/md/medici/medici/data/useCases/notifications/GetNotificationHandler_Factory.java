/*
 * Builds GetNotificationHandler instances from a NotificationsModel provider and a
 * NotificationInboxService provider. The constructor and create() only store the providers. get()
 * reads each once and passes both to newInstance(), which calls the handler constructor and can
 * also be used directly with existing objects.
 */
package md.medici.medici.data.useCases.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.repository.NotificationInboxService;

public final class GetNotificationHandler_Factory implements Factory<GetNotificationHandler> {
  private final Provider<NotificationsModel> notificationsModelProvider;

  private final Provider<NotificationInboxService> notificationInboxRepositoryProvider;

  public GetNotificationHandler_Factory(Provider<NotificationsModel> notificationsModelProvider,
      Provider<NotificationInboxService> notificationInboxRepositoryProvider) {
    this.notificationsModelProvider = notificationsModelProvider;
    this.notificationInboxRepositoryProvider = notificationInboxRepositoryProvider;
  }

  @Override
  public GetNotificationHandler get() {
    // Model first, then inbox service, matching GetNotificationHandler's constructor; the two
    // types differ, so swapping them would not compile.
    return newInstance(notificationsModelProvider.get(), notificationInboxRepositoryProvider.get());
  }

  public static GetNotificationHandler_Factory create(
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<NotificationInboxService> notificationInboxRepositoryProvider) {
    // Static counterpart of the constructor, with the same parameter order.
    return new GetNotificationHandler_Factory(notificationsModelProvider, notificationInboxRepositoryProvider);
  }

  public static GetNotificationHandler newInstance(NotificationsModel notificationsModel,
      NotificationInboxService notificationInboxRepository) {
    return new GetNotificationHandler(notificationsModel, notificationInboxRepository);
  }
}
