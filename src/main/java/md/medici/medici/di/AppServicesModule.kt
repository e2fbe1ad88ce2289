/*
 * Supplies app-level helpers that each wrap the ActivityTracker from the graph, and includes
 * InAppModule's bindings. No provider here is scoped, so Dagger builds a fresh object for every
 * injection request.
 */
package md.medici.medici.di

import dagger.Module
import dagger.Provides
import md.medici.medici.inapp.InAppModule
import md.medici.medici.utils.ActivityTracker
import md.medici.medici.utils.ChatMonitor
import md.medici.medici.utils.LinkedContentProvider
import md.medici.medici.utils.NotificationVisibilityChecker
import md.medici.medici.utils.createPatientContactsMonitor

@Module(includes = [InAppModule::class])
class AppServicesModule {

    /**
     * Unscoped, so each injection point gets a new ChatMonitor over the shared ActivityTracker.
     */
    @Provides
    fun provideChatMonitor(appMonitor: ActivityTracker): ChatMonitor =
        ChatMonitor(appMonitor)

    /**
     * Binds LinkedContentProvider to whatever createPatientContactsMonitor builds from the
     * tracker.
     */
    @Provides
    fun provideChatStateStore(appMonitor: ActivityTracker): LinkedContentProvider =
        createPatientContactsMonitor(
            appMonitor
        )

    /**
     * The return type is inferred, so the binding key is NotificationVisibilityChecker itself and
     * not an interface.
     */
    @Provides
    fun provideAppMonitorHelper(appMonitor: ActivityTracker) = NotificationVisibilityChecker(appMonitor)
}
