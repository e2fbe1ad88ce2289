/*
 * Creates NotificationInboxItemMessageHandler objects from six dependencies, among them an Android
 * Context, the notifications model and handlers for profile, contacts and payments. The
 * constructor stores one provider per dependency without calling any of them. get pulls a value
 * from each provider and forwards all six to newInstance, which runs the handler constructor, so
 * every get call yields a new handler.
 */
package md.medici.medici.inapp.handlers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.useCases.contacts.ContactsHandler;
import md.medici.medici.data.useCases.payment.PaymentsHandler;
import md.medici.medici.data.useCases.user.LoadProfileHandler;
import md.medici.medici.utils.NotificationVisibilityChecker;

public final class NotificationInboxItemMessageHandler_Factory implements Factory<NotificationInboxItemMessageHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsModel> notificationsModelProvider;

  /**
   * This is the third constructor argument; it feeds the handler's NotificationVisibilityChecker
   * parameter.
   */
  private final Provider<NotificationVisibilityChecker> notificationInboxMonitorProvider;

  private final Provider<LoadProfileHandler> loadProfileHandlerProvider;

  private final Provider<ContactsHandler> contactsHandlerProvider;

  private final Provider<PaymentsHandler> paymentsHandlerProvider;

  /**
   * All six parameter types differ, so a reordering here that create does not match would fail to
   * compile rather than silently swap values. The same holds for newInstance and get.
   */
  public NotificationInboxItemMessageHandler_Factory(Provider<Context> contextProvider,
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<NotificationVisibilityChecker> notificationInboxMonitorProvider,
      Provider<LoadProfileHandler> loadProfileHandlerProvider,
      Provider<ContactsHandler> contactsHandlerProvider,
      Provider<PaymentsHandler> paymentsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.notificationsModelProvider = notificationsModelProvider;
    this.notificationInboxMonitorProvider = notificationInboxMonitorProvider;
    this.loadProfileHandlerProvider = loadProfileHandlerProvider;
    this.contactsHandlerProvider = contactsHandlerProvider;
    this.paymentsHandlerProvider = paymentsHandlerProvider;
  }

  public static NotificationInboxItemMessageHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<NotificationsModel> notificationsModelProvider,
      Provider<NotificationVisibilityChecker> notificationInboxMonitorProvider,
      Provider<LoadProfileHandler> loadProfileHandlerProvider,
      Provider<ContactsHandler> contactsHandlerProvider,
      Provider<PaymentsHandler> paymentsHandlerProvider) {
    return new NotificationInboxItemMessageHandler_Factory(contextProvider, notificationsModelProvider, notificationInboxMonitorProvider, loadProfileHandlerProvider, contactsHandlerProvider, paymentsHandlerProvider);
  }

  public static NotificationInboxItemMessageHandler newInstance(Context context,
      NotificationsModel notificationsModel,
      NotificationVisibilityChecker notificationInboxMonitor,
      LoadProfileHandler loadProfileHandler, ContactsHandler contactsHandler,
      PaymentsHandler paymentsHandler) {
    // Arguments reach the constructor in the same order as the fields. Nothing is checked or
    // cached.
    return new NotificationInboxItemMessageHandler(context, notificationsModel, notificationInboxMonitor, loadProfileHandler, contactsHandler, paymentsHandler);
  }

  @Override
  public NotificationInboxItemMessageHandler get() {
    // Java evaluates these six provider calls left to right, so the context comes first and the
    // payments handler last. Each provider is called exactly once per get.
    return newInstance(contextProvider.get(), notificationsModelProvider.get(), notificationInboxMonitorProvider.get(), loadProfileHandlerProvider.get(), contactsHandlerProvider.get(), paymentsHandlerProvider.get());
  }
}
