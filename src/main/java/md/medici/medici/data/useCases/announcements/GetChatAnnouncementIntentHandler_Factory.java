/*
 * Supplies GetChatAnnouncementIntentHandler objects to Dagger, each built around a
 * GetNotificationHandler taken from a provider. The provider is stored unresolved and read only
 * inside get(), which routes the value through newInstance, so each get() yields a separate
 * handler.
 */
package md.medici.medici.data.useCases.announcements;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.notifications.GetNotificationHandler;

public final class GetChatAnnouncementIntentHandler_Factory implements Factory<GetChatAnnouncementIntentHandler> {
  private final Provider<GetNotificationHandler> getNotificationHandlerProvider;

  public GetChatAnnouncementIntentHandler_Factory(
      Provider<GetNotificationHandler> getNotificationHandlerProvider) {
    this.getNotificationHandlerProvider = getNotificationHandlerProvider;
  }

  @Override
  public GetChatAnnouncementIntentHandler get() {
    return newInstance(getNotificationHandlerProvider.get());
  }

  public static GetChatAnnouncementIntentHandler_Factory create(
      Provider<GetNotificationHandler> getNotificationHandlerProvider) {
    return new GetChatAnnouncementIntentHandler_Factory(getNotificationHandlerProvider);
  }

  /**
   * Lets a caller that already holds a GetNotificationHandler build the handler without any
   * provider lookup.
   */
  public static GetChatAnnouncementIntentHandler newInstance(
      GetNotificationHandler getNotificationHandler) {
    return new GetChatAnnouncementIntentHandler(getNotificationHandler);
  }
}
