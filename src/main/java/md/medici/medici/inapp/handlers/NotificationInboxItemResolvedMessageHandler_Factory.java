/*
 * Creates NotificationInboxItemResolvedMessageHandler objects whose only dependency is a
 * NotificationsModel, read from the stored provider on each get call. newInstance runs the
 * constructor directly when the model is already available.
 */
package md.medici.medici.inapp.handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.NotificationsModel;

public final class NotificationInboxItemResolvedMessageHandler_Factory implements Factory<NotificationInboxItemResolvedMessageHandler> {
  private final Provider<NotificationsModel> notificationsModelProvider;

  public NotificationInboxItemResolvedMessageHandler_Factory(
      Provider<NotificationsModel> notificationsModelProvider) {
    this.notificationsModelProvider = notificationsModelProvider;
  }

  public static NotificationInboxItemResolvedMessageHandler_Factory create(
      Provider<NotificationsModel> notificationsModelProvider) {
    return new NotificationInboxItemResolvedMessageHandler_Factory(notificationsModelProvider);
  }

  public static NotificationInboxItemResolvedMessageHandler newInstance(
      NotificationsModel notificationsModel) {
    return new NotificationInboxItemResolvedMessageHandler(notificationsModel);
  }

  @Override
  public NotificationInboxItemResolvedMessageHandler get() {
    // No instance is kept, so every call builds a new handler around whatever model the provider
    // returns at that moment.
    return newInstance(notificationsModelProvider.get());
  }
}
