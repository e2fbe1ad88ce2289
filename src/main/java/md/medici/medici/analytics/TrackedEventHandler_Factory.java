/*
 * Builds TrackedEventHandler objects for Dagger. create only wraps the Analytics provider, which
 * is queried afresh on every get(), so whether handlers share one Analytics depends on how that
 * provider is scoped.
 */
package md.medici.medici.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackedEventHandler_Factory implements Factory<TrackedEventHandler> {
  private final Provider<Analytics> analyticsProvider;

  public TrackedEventHandler_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TrackedEventHandler get() {
    return newInstance(analyticsProvider.get());
  }

  public static TrackedEventHandler_Factory create(Provider<Analytics> analyticsProvider) {
    return new TrackedEventHandler_Factory(analyticsProvider);
  }

  public static TrackedEventHandler newInstance(Analytics analytics) {
    return new TrackedEventHandler(analytics);
  }
}
