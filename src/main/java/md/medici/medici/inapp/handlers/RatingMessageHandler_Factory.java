/*
 * Creates RatingMessageHandler objects from an Android Context and an ActivityTracker. get reads
 * both stored providers and passes the values to newInstance, which runs the constructor and
 * returns a new handler each time.
 */
package md.medici.medici.inapp.handlers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.ActivityTracker;

public final class RatingMessageHandler_Factory implements Factory<RatingMessageHandler> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the ActivityTracker passed as the handler constructor's second argument.
   */
  private final Provider<ActivityTracker> appMonitorProvider;

  public RatingMessageHandler_Factory(Provider<Context> contextProvider,
      Provider<ActivityTracker> appMonitorProvider) {
    this.contextProvider = contextProvider;
    this.appMonitorProvider = appMonitorProvider;
  }

  public static RatingMessageHandler_Factory create(Provider<Context> contextProvider,
      Provider<ActivityTracker> appMonitorProvider) {
    return new RatingMessageHandler_Factory(contextProvider, appMonitorProvider);
  }

  public static RatingMessageHandler newInstance(Context context,
      ActivityTracker activityTracker) {
    return new RatingMessageHandler(context, activityTracker);
  }

  @Override
  public RatingMessageHandler get() {
    // The Context is requested before the tracker on every call.
    return newInstance(contextProvider.get(), appMonitorProvider.get());
  }
}
