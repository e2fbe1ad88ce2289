/*
 * Adapts AnalyticsModule.provideAnalytics to Dagger's Factory interface, so the graph can get an
 * Analytics built from the application, a GetPushTokenHandler and an ActivityTracker. create and
 * the constructor only wire providers. get() resolves them and routes them through the static
 * provideAnalytics, which calls the module and rejects a null result. No instance is kept here, so
 * every get() call reaches the module again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.MediciApplication;
import md.medici.medici.analytics.Analytics;
import md.medici.medici.data.useCases.device.GetPushTokenHandler;
import md.medici.medici.utils.ActivityTracker;

/**
 * Supplies Analytics by delegating to the held AnalyticsModule. Its three dependencies are looked
 * up only when get() runs, never at construction.
 */
public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<MediciApplication> applicationProvider;

  private final Provider<GetPushTokenHandler> getPushTokenHandlerProvider;

  private final Provider<ActivityTracker> appMonitorProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<MediciApplication> applicationProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<ActivityTracker> appMonitorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.getPushTokenHandlerProvider = getPushTokenHandlerProvider;
    this.appMonitorProvider = appMonitorProvider;
  }

  @Override
  public Analytics get() {
    // The arguments are resolved in the order application, push-token handler, activity tracker,
    // before the module runs. A provider that throws ends the call before provideAnalytics is
    // reached.
    return provideAnalytics(module, applicationProvider.get(), getPushTokenHandlerProvider.get(), appMonitorProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<MediciApplication> applicationProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<ActivityTracker> appMonitorProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, applicationProvider, getPushTokenHandlerProvider, appMonitorProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, MediciApplication application,
      GetPushTokenHandler getPushTokenHandler, ActivityTracker appMonitor) {
    Analytics analytics = instance.provideAnalytics(application, getPushTokenHandler, appMonitor);
    // Throws NullPointerException when the module returns null, so callers of get() never see a
    // null Analytics.
    dagger.internal.Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
