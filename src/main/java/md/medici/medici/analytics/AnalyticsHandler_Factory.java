/*
 * Builds AnalyticsHandler objects for Dagger by pulling an Analytics value from the stored
 * provider on each get() and passing it to the constructor. newInstance lets callers skip the
 * provider when they already hold an Analytics.
 */
package md.medici.medici.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHandler_Factory implements Factory<AnalyticsHandler> {
  private final Provider<Analytics> analyticsProvider;

  public AnalyticsHandler_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsHandler get() {
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsHandler_Factory create(Provider<Analytics> analyticsProvider) {
    return new AnalyticsHandler_Factory(analyticsProvider);
  }

  public static AnalyticsHandler newInstance(Analytics analytics) {
    return new AnalyticsHandler(analytics);
  }
}
