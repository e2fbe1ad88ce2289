/*
 * Dagger module that builds the app's analytics objects: an AnalyticsImpl bound to the Analytics
 * interface, and an InstallReferrerTracker that Dagger hands that same Analytics binding. Because
 * the tracker takes Analytics as a parameter, Dagger always constructs the Analytics instance
 * first.
 */
package md.medici.medici.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import md.medici.medici.MediciApplication
import md.medici.medici.analytics.Analytics
import md.medici.medici.analytics.AnalyticsImpl
import md.medici.medici.analytics.InstallReferrerTracker
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.device.GetPushTokenHandler
import md.medici.medici.utils.ActivityTracker

@Module
class AnalyticsModule {

  @Singleton
  @Provides
  fun provideAnalytics(
    application: MediciApplication,
    getPushTokenHandler: GetPushTokenHandler,
    appMonitor: ActivityTracker,
  ): Analytics {
    return AnalyticsImpl(
      application = application,
      getPushTokenHandler = getPushTokenHandler,
      appMonitor = appMonitor
    )
  }

  @Singleton
  @Provides
  fun provideAnalyticsManager(
    application: MediciApplication,
    appDataStorage: AppDataStorage,
    analytics: Analytics,
  ): InstallReferrerTracker {
    return InstallReferrerTracker(
      application = application,
      appDataStorage = appDataStorage,
      analytics = analytics,
    )
  }
}
