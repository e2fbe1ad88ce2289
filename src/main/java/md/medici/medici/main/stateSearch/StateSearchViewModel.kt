/*
 * Backs a state search screen with two independent streams. A text query subject drives a filtered
 * list of StateCode values. A separate call resolves the current state from GPS or IP and reports
 * its progress through the activity indicator.
 */
package md.medici.medici.main.stateSearch

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.dto.LocationSource
import md.medici.medici.data.dto.StateCode
import md.medici.medici.data.useCases.location.GetCurrentState
import md.medici.medici.data.useCases.location.GetCurrentStateHandler
import md.medici.medici.utils.extensions.getDisplayName
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class StateSearchViewModel @Inject constructor(
    private val getCurrentStateHandler: GetCurrentStateHandler
) : ViewModel() {

    /**
     * Starts empty, so a subscriber to observeStates gets the full list at once.
     */
    val searchQuery = BehaviorSubject.createDefault("")
    var activityIndicator = RxActivityIndicator()
        private set

    fun observeCurrentState(permissionRequest: () -> Observable<Boolean>): Observable<Optional<StateCode>> {
        val action = GetCurrentState(LocationSource.GPS_OR_IP, permissionRequest)
        val observable = getCurrentStateHandler.execute(action)
        // The lookup runs only once a caller subscribes, and activityIndicator is what observers
        // watch for loading.
        return observable.trackObservable(activityIndicator)
    }

    fun observeStates(): Observable<List<StateCode>> {
        return searchQuery
            .distinctUntilChanged()
            .map { query ->
                StateCode.values().filter {
                    // A blank query, such as "  ", keeps every state; otherwise a state stays if
                    // its enum name or its display name contains the query, ignoring case.
                    query.isBlank()
                            || it.name.contains(query, ignoreCase = true)
                            || it.getDisplayName().contains(query, ignoreCase = true)
                }
            }
    }
}
