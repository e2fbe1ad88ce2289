/*
 * Owns the subscriptions of five updaters and restarts them as one group. On each start the
 * updaters are taken from their Providers, and every Disposable they return goes into one shared
 * CompositeDisposable that clear releases.
 */
package md.medici.medici.data.sync

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Provider
import md.medici.medici.data.storage.AppDataStorage

class SyncCoordinator(
    private val appDataStorage: AppDataStorage,
    private val chatsUpdater: Provider<ChatsUpdater>,
    private val contactsUpdater: Provider<ContactsUpdater>,
    private val profileUpdater: Provider<ProfileUpdater>,
    private val availabilitiesUpdater: Provider<AvailabilityUpdater>,
    private val consultationsUpdater: Provider<ConsultationsUpdater>
) {

    /**
     * It is cleared rather than disposed, so the same container can still accept subscriptions on
     * later starts.
     */
    private val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
    }

    // Restarts all updaters, but only when a user is logged in
    fun start() {
        // Clearing first keeps a repeated start from leaving duplicate subscriptions running.
        clear()
        if (appDataStorage.userId != null) {
            chatsUpdater.get().subscribeAll().addTo(disposables)
            contactsUpdater.get().subscribeAll().addTo(disposables)
            profileUpdater.get().start().addTo(disposables)
            consultationsUpdater.get().subscribeAll().addTo(disposables)
            availabilitiesUpdater.get().subscribe().addTo(disposables)
        }
    }

}
