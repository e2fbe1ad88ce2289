/*
 * Binds application-wide objects: the application itself, its Context, a SyncCoordinator, an
 * ActivityTracker and a TaskManager. The @Singleton bindings are created once per scoped component
 * and then reused.
 */
package md.medici.medici.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import md.medici.medici.MediciApplication
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.sync.AvailabilityUpdater
import md.medici.medici.data.sync.ChatsUpdater
import md.medici.medici.data.sync.ConsultationsUpdater
import md.medici.medici.data.sync.ContactsUpdater
import md.medici.medici.data.sync.ProfileUpdater
import md.medici.medici.data.sync.SyncCoordinator
import md.medici.medici.data.task.TaskManager
import md.medici.medici.utils.ActivityTracker
import md.medici.medici.utils.ActivityTrackerImpl

/**
 * The app passed in backs both the MediciApplication and Context bindings, so one instance serves
 * both.
 */
@Module
class AppModule2(private val app: MediciApplication) {
    @Provides
    fun provideApplication(): MediciApplication = app

    /**
     * The updaters arrive as Provider wrappers, so each is built only when the coordinator calls
     * get(), not when the coordinator itself is created.
     */
    @Provides
    @Singleton
    fun provideSyncManager(
        appDataStorage: AppDataStorage,
        chatsUpdater: Provider<ChatsUpdater>,
        contactsUpdater: Provider<ContactsUpdater>,
        profileUpdater: Provider<ProfileUpdater>,
        availabilitiesUpdater: Provider<AvailabilityUpdater>,
        consultationsUpdater: Provider<ConsultationsUpdater>,
    ): SyncCoordinator {
        return SyncCoordinator(
            appDataStorage,
            chatsUpdater,
            contactsUpdater,
            profileUpdater,
            availabilitiesUpdater,
            consultationsUpdater
        )
    }

    @Provides
    @Singleton
    fun provideLogger(): ActivityTracker = ActivityTrackerImpl()

    /**
     * Returns the application, so any Context injected through this binding is never an activity
     * context.
     */
    @Provides
    fun provideContext(): Context = app

    @Provides
    @Singleton
    fun provideTaskManager(): TaskManager = TaskManager()
}
