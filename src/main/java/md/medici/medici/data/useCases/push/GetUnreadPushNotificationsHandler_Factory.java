/*
 * Provides GetUnreadPushNotificationsHandler objects for Dagger, needing no dependencies, so
 * create returns a single lazily built factory.
 */
package md.medici.medici.data.useCases.push;

import dagger.internal.Factory;

public final class GetUnreadPushNotificationsHandler_Factory implements Factory<GetUnreadPushNotificationsHandler> {
  @Override
  public GetUnreadPushNotificationsHandler get() {
    return newInstance();
  }

  public static GetUnreadPushNotificationsHandler_Factory create() {
    // The factory comes from the holder class, which the JVM initializes exactly once on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static GetUnreadPushNotificationsHandler newInstance() {
    // Each call constructs a separate handler.
    return new GetUnreadPushNotificationsHandler();
  }

  private static final class InstanceHolder {
    private static final GetUnreadPushNotificationsHandler_Factory INSTANCE = new GetUnreadPushNotificationsHandler_Factory();
  }
}
