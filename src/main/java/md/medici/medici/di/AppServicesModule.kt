package md.medici.medici.di

import dagger.Module
import dagger.Provides
import md.medici.medici.inapp.InAppModule
import md.medici.medici.utils.AppMonitor
import md.medici.medici.utils.ChatMonitor
import md.medici.medici.utils.LinkedContentProvider
import md.medici.medici.utils.NotificationVisibilityChecker
import md.medici.medici.utils.PatientContactsMonitorFactory

/**
 * Any component that lists this module also gets every binding from InAppModule.
 */
@Module(includes = [InAppModule::class])
class AppServicesModule {

    /**
     * Unscoped, so each injection point gets a new ChatMonitor over the shared AppMonitor.
     */
    @Provides
    fun provideChatMonitor(appMonitor: AppMonitor): ChatMonitor =
        ChatMonitor(appMonitor)

    @Provides
    fun provideChatStateStore(appMonitor: AppMonitor): LinkedContentProvider =
        PatientContactsMonitorFactory.createPatientContactsMonitor(
            appMonitor
        )

    @Provides
    fun provideAppMonitorHelper(appMonitor: AppMonitor) = NotificationVisibilityChecker(appMonitor)
}
