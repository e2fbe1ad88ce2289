/*
 * Produces ServiceNotificationChannel objects, the declared Factory type, from a Context provider.
 * get() resolves the Context and constructs a new channel on every call, with no caching in this
 * class.
 */
package md.medici.medici.inapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationChannel_Factory implements Factory<ServiceNotificationChannel> {
  private final Provider<Context> contextProvider;

  public InAppNotificationChannel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceNotificationChannel get() {
    return newInstance(contextProvider.get());
  }

  public static InAppNotificationChannel_Factory create(Provider<Context> contextProvider) {
    return new InAppNotificationChannel_Factory(contextProvider);
  }

  /**
   * Can be called directly when a Context is already at hand.
   */
  public static ServiceNotificationChannel newInstance(Context context) {
    return new ServiceNotificationChannel(context);
  }
}
