/*
 * Supplies CallNotificationChannel objects built from an Android Context: get() pulls a Context
 * from the stored provider and passes it to newInstance, which constructs the channel.
 */
package md.medici.medici.inapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallNotificationChannel_Factory implements Factory<CallNotificationChannel> {
  private final Provider<Context> contextProvider;

  public CallNotificationChannel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CallNotificationChannel get() {
    // Nothing is cached here, so every call resolves the Context again and returns a distinct
    // channel.
    return newInstance(contextProvider.get());
  }

  public static CallNotificationChannel_Factory create(Provider<Context> contextProvider) {
    return new CallNotificationChannel_Factory(contextProvider);
  }

  public static CallNotificationChannel newInstance(Context context) {
    return new CallNotificationChannel(context);
  }
}
