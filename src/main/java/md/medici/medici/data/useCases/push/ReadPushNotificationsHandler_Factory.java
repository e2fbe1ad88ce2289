/*
 * Produces ReadPushNotificationsHandler objects for Dagger without dependencies, reusing one
 * factory instance held in a nested class.
 */
package md.medici.medici.data.useCases.push;

import dagger.internal.Factory;

public final class ReadPushNotificationsHandler_Factory implements Factory<ReadPushNotificationsHandler> {
  @Override
  public ReadPushNotificationsHandler get() {
    return newInstance();
  }

  public static ReadPushNotificationsHandler_Factory create() {
    // Lazily creates the shared factory when the holder class first loads, without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static ReadPushNotificationsHandler newInstance() {
    // No instance reuse here; each call yields a new handler.
    return new ReadPushNotificationsHandler();
  }

  private static final class InstanceHolder {
    private static final ReadPushNotificationsHandler_Factory INSTANCE = new ReadPushNotificationsHandler_Factory();
  }
}
