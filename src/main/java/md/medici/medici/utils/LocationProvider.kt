package md.medici.medici.utils

import android.content.Context
import android.location.Location
import io.reactivex.Observable

/**
 * Provides real time updates of user location
 */
interface LocationProvider {

    /**
     * Gives an Observable<Location> of real time updates of the user's location.
     */
    fun observeLocation(context: Context): Observable<Location>
}
