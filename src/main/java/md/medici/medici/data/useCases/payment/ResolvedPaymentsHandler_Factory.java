/*
 * Creates ResolvedPaymentsHandler objects for Dagger from five dependencies: an
 * InAppMessageManager, a NotificationsModel, a ConsultationsModel, a
 * GetUnreadPushNotificationsHandler and a ReadPushNotificationsHandler. Each dependency is held as
 * a provider. The get method resolves all five and passes them to newInstance, which calls the
 * constructor with the same argument order.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ConsultationsModel;
import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.useCases.push.GetUnreadPushNotificationsHandler;
import md.medici.medici.data.useCases.push.ReadPushNotificationsHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class ResolvedPaymentsHandler_Factory implements Factory<ResolvedPaymentsHandler> {
  private final Provider<InAppMessageManager> inAppManagerProvider;

  private final Provider<NotificationsModel> notificationsModelProvider;

  private final Provider<ConsultationsModel> consultationsModelProvider;

  /**
   * This field and the next hold two different handler types. Swapping them anywhere in the
   * argument lists fails to compile rather than mixing them up silently.
   */
  private final Provider<GetUnreadPushNotificationsHandler> getPushNotificationsHandlerProvider;

  private final Provider<ReadPushNotificationsHandler> readPushNotificationsHandlerProvider;

  /**
   * All five providers are stored as given, with no null check. A null provider only fails, with
   * an exception, when get calls it.
   */
  public ResolvedPaymentsHandler_Factory(Provider<InAppMessageManager> inAppManagerProvider,
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<ConsultationsModel> consultationsModelProvider,
      Provider<GetUnreadPushNotificationsHandler> getPushNotificationsHandlerProvider,
      Provider<ReadPushNotificationsHandler> readPushNotificationsHandlerProvider) {
    this.inAppManagerProvider = inAppManagerProvider;
    this.notificationsModelProvider = notificationsModelProvider;
    this.consultationsModelProvider = consultationsModelProvider;
    this.getPushNotificationsHandlerProvider = getPushNotificationsHandlerProvider;
    this.readPushNotificationsHandlerProvider = readPushNotificationsHandlerProvider;
  }

  @Override
  public ResolvedPaymentsHandler get() {
    // Providers are resolved left to right in field order, from the in-app manager first to the
    // read-push handler last. A new handler is built on every call, and no earlier instance is
    // kept.
    return newInstance(inAppManagerProvider.get(), notificationsModelProvider.get(), consultationsModelProvider.get(), getPushNotificationsHandlerProvider.get(), readPushNotificationsHandlerProvider.get());
  }

  public static ResolvedPaymentsHandler_Factory create(
      Provider<InAppMessageManager> inAppManagerProvider,
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<ConsultationsModel> consultationsModelProvider,
      Provider<GetUnreadPushNotificationsHandler> getPushNotificationsHandlerProvider,
      Provider<ReadPushNotificationsHandler> readPushNotificationsHandlerProvider) {
    return new ResolvedPaymentsHandler_Factory(inAppManagerProvider, notificationsModelProvider, consultationsModelProvider, getPushNotificationsHandlerProvider, readPushNotificationsHandlerProvider);
  }

  public static ResolvedPaymentsHandler newInstance(InAppMessageManager inAppManager,
      NotificationsModel notificationsModel, ConsultationsModel consultationsModel,
      GetUnreadPushNotificationsHandler getPushNotificationsHandler,
      ReadPushNotificationsHandler readPushNotificationsHandler) {
    return new ResolvedPaymentsHandler(inAppManager, notificationsModel, consultationsModel, getPushNotificationsHandler, readPushNotificationsHandler);
  }
}
