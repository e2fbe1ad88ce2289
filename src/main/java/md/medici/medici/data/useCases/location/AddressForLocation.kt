/*
 * A request to reverse-geocode a location; throwIfEmpty turns a missing address into an error
 * instead of an empty completion.
 */
package md.medici.medici.data.useCases.location

import android.location.Address
import android.location.Location
import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class AddressForLocation(
        val location: Location,
        val throwIfEmpty: Boolean = false
) : UseCase<Observable<Address>>
