/*
 * A request for the current location, carrying the context that the location provider needs.
 */
package md.medici.medici.data.useCases.location

import android.content.Context
import android.location.Location
import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class CurrentLocation(val context: Context) : UseCase<Observable<Location>>
