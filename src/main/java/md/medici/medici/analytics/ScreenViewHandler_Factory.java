/*
 * Builds ScreenViewHandler objects for Dagger. Each get() asks the stored Analytics provider for a
 * value and hands it to newInstance, which calls the constructor. The provider is not consulted
 * until get() runs.
 */
package md.medici.medici.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenViewHandler_Factory implements Factory<ScreenViewHandler> {
  private final Provider<Analytics> analyticsProvider;

  public ScreenViewHandler_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ScreenViewHandler get() {
    return newInstance(analyticsProvider.get());
  }

  public static ScreenViewHandler_Factory create(Provider<Analytics> analyticsProvider) {
    return new ScreenViewHandler_Factory(analyticsProvider);
  }

  public static ScreenViewHandler newInstance(Analytics analytics) {
    return new ScreenViewHandler(analytics);
  }
}
