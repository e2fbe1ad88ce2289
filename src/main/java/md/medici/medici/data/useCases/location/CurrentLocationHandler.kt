/*
 * Passes the request's context straight to LocationProvider.observeLocation and returns that
 * Observable unchanged, so threading, emission count and errors depend on the provider.
 */
package md.medici.medici.data.useCases.location

import android.location.Location
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.LocationProvider

class CurrentLocationHandler @Inject constructor(
        private val locationProvider: LocationProvider) : UseCaseHandler<Observable<Location>, CurrentLocation> {

    override fun execute(useCase: CurrentLocation): Observable<Location> {
        return locationProvider.observeLocation(useCase.context)
    }

}
