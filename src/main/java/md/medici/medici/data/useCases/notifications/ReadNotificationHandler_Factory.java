/*
 * Builds ReadNotificationHandler instances from providers of a NotificationsModel, a
 * NotificationInboxService and an InAppMessageManager. It needs the same model and service pair as
 * the other notification factories plus the in-app message manager, which
 * ClearSessionDataHandler_Factory also injects. Providers are only stored at construction; get()
 * resolves all three once and passes them to newInstance(), which calls the
 * ReadNotificationHandler constructor and can also be used directly.
 */
package md.medici.medici.data.useCases.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.repository.NotificationInboxService;
import md.medici.medici.inapp.InAppMessageManager;

public final class ReadNotificationHandler_Factory implements Factory<ReadNotificationHandler> {
  private final Provider<NotificationsModel> notificationsModelProvider;

  private final Provider<NotificationInboxService> notificationInboxRepositoryProvider;

  /**
   * Third dependency, which sets this handler apart from the other notification handlers that take
   * only the model and the inbox service.
   */
  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  public ReadNotificationHandler_Factory(Provider<NotificationsModel> notificationsModelProvider,
      Provider<NotificationInboxService> notificationInboxRepositoryProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider) {
    this.notificationsModelProvider = notificationsModelProvider;
    this.notificationInboxRepositoryProvider = notificationInboxRepositoryProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
  }

  @Override
  public ReadNotificationHandler get() {
    // Order is model, inbox service, then in-app message manager, matching the constructor; the
    // three types differ, so a misordered argument fails to compile.
    return newInstance(notificationsModelProvider.get(), notificationInboxRepositoryProvider.get(), inAppMessageManagerProvider.get());
  }

  public static ReadNotificationHandler_Factory create(
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<NotificationInboxService> notificationInboxRepositoryProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider) {
    // Static counterpart of the constructor, with the same parameter order.
    return new ReadNotificationHandler_Factory(notificationsModelProvider, notificationInboxRepositoryProvider, inAppMessageManagerProvider);
  }

  public static ReadNotificationHandler newInstance(NotificationsModel notificationsModel,
      NotificationInboxService notificationInboxRepository,
      InAppMessageManager inAppMessageManager) {
    return new ReadNotificationHandler(notificationsModel, notificationInboxRepository, inAppMessageManager);
  }
}
