/*
 * Keeps an in-memory map from user uid to availability and exposes filtered streams of it. The map
 * is fed by contact rows from the database and by direct calls to setAvailability. Database rows
 * only flow in while the Disposable from listenContacts is subscribed.
 */
package md.medici.medici.data.models

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.room.ContactsDao
import md.medici.medici.utils.DataSubject

@Singleton
class AvailabilityModel @Inject constructor(
    private val dao: ContactsDao
) {

    private val availabilitySubject = DataSubject<Map<String, Boolean?>>(emptyMap())

    /**
     * Each emission is merged into the current map, so a uid absent from a new emission keeps its
     * previous value instead of being removed.
     */
    fun listenContacts(): Disposable {
        return dao.observeAvailabilities()
            .map { it.map { it.userUid to it.available } }
            .subscribe { list ->
                availabilitySubject.post(availabilitySubject.toOptional!! + list)
            }
    }

    fun observeAvailabilities(users: List<String>): Observable<Map<String, Boolean?>> {
        // Compares the filtered maps, so changes for other users do not cause a new emission.
        return availabilitySubject.observable().map { list -> list.filter { users.contains(it.key) } }
            .distinctUntilChanged()
    }

    fun observeAvailability(userUid: String): Observable<Optional<Boolean>> {
        return availabilitySubject.observable().map { Optional.ofNullable(it[userUid]) }
            .distinctUntilChanged()
    }

    /**
     * Overwrites a single entry; null is stored under the uid, and observeAvailability reports it
     * as an empty Optional, the same as an unknown uid.
     */
    fun setAvailability(userUid: String, available: Boolean?) {
        availabilitySubject.post(availabilitySubject.toOptional!! + (userUid to available))
    }
}
