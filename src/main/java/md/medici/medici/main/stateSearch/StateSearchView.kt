/*
 * The contract a state search screen implements: current-location requests, a loading stream, and
 * state selection.
 */
package md.medici.medici.main.stateSearch

import io.reactivex.Observable
import md.medici.medici.data.dto.StateCode

interface StateSearchView {
    fun onUseCurrentLocation()
    fun observeCurrentLocationLoading(): Observable<Boolean>
    fun onStateSelected(stateCode: StateCode)
}
