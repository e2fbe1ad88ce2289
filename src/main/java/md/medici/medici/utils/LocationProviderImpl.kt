/*
 * Emits the device location: first the fused provider's last known location if there is one, then
 * continuous updates.
 */
package md.medici.medici.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.google.android.gms.location.LocationServices

import io.reactivex.Observable

import md.medici.medici.utils.extensions.toObservable

@SuppressLint("MissingPermission")
class LocationProviderImpl : LocationProvider {
    override fun observeLocation(context: Context): Observable<Location> {
        val client = LocationServices.getFusedLocationProviderClient(context)

        val last = client.lastLocation
            .toObservable()
            .filter { it.isPresent }
            .map { it.get() }

        // using ties one LocationUpdates instance to each subscription and disposes it when the
        // stream ends or the subscriber leaves.
        val updates = Observable.using(
            { LocationUpdates(client) },
            { it.startLocationUpdates() },
            { it.dispose() })

        return last.concatWith(updates)
    }
}
