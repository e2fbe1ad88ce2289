/*
 * Supplies an InstallReferrerTracker by calling AnalyticsModule.provideAnalyticsManager with the
 * application, an AppDataStorage and an Analytics. The constructor and create only store the
 * module and the three providers. get() resolves them and passes them to the static
 * provideInstallReferrer, which makes the module call and the null check. Because one input is
 * itself an Analytics, a tracker depends on whatever the Analytics binding yields at get() time.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.MediciApplication;
import md.medici.medici.analytics.Analytics;
import md.medici.medici.analytics.InstallReferrerTracker;
import md.medici.medici.data.storage.AppDataStorage;

public final class AnalyticsModule_ProvideInstallReferrerFactory implements Factory<InstallReferrerTracker> {
  private final AnalyticsModule module;

  private final Provider<MediciApplication> applicationProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  /**
   * Queried only inside get(), so no Analytics is built while this factory is constructed.
   */
  private final Provider<Analytics> analyticsProvider;

  public AnalyticsModule_ProvideInstallReferrerFactory(AnalyticsModule module,
      Provider<MediciApplication> applicationProvider,
      Provider<AppDataStorage> appDataStorageProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InstallReferrerTracker get() {
    // Arguments resolve left to right: application, then AppDataStorage, then Analytics. Each
    // provider is asked once per get() call.
    return provideInstallReferrer(module, applicationProvider.get(), appDataStorageProvider.get(), analyticsProvider.get());
  }

  public static AnalyticsModule_ProvideInstallReferrerFactory create(AnalyticsModule module,
      Provider<MediciApplication> applicationProvider,
      Provider<AppDataStorage> appDataStorageProvider, Provider<Analytics> analyticsProvider) {
    return new AnalyticsModule_ProvideInstallReferrerFactory(module, applicationProvider, appDataStorageProvider, analyticsProvider);
  }

  public static InstallReferrerTracker provideInstallReferrer(AnalyticsModule instance,
      MediciApplication application, AppDataStorage appDataStorage, Analytics analytics) {
    InstallReferrerTracker tracker = instance.provideAnalyticsManager(application, appDataStorage, analytics);
    // A null from the module raises NullPointerException here instead of reaching the caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
