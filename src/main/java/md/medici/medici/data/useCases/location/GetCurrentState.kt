/*
 * A request for the current state as an Optional StateCode; by default the source is
 * CACHE_OR_PROFILE and no permission request callback is supplied.
 */
package md.medici.medici.data.useCases.location

import io.reactivex.Observable
import java.util.Optional
import md.medici.medici.data.dto.LocationSource
import md.medici.medici.data.dto.StateCode
import md.medici.medici.data.useCases.UseCase

class GetCurrentState(
        val locationSource: LocationSource = LocationSource.CACHE_OR_PROFILE,
        val permissionRequest: (() -> Observable<Boolean>)? = null)
    : UseCase<Observable<Optional<StateCode>>>
