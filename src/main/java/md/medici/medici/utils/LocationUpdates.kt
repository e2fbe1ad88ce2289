package md.medici.medici.utils

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Handles receiving location updates from the FusedLocationProviderClient. Posts to an internal
 * [io.reactivex.subjects.Subject] when a new location is received.
 *
 * @param client The FusedLocationProviderClient
 */
internal class LocationUpdates(private val client: FusedLocationProviderClient) :
    LocationCallback(), Disposable {

    private val locationSubject: Subject<Location> = PublishSubject.create()
    private var disposed: Boolean = false

    /**
     * Starts getting location updates from the FusedLocationProviderClient
     *
     * @return an Observalbe<Location> for each location update that we recieve
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(): Observable<Location> {
        val request = LocationRequest()
        request.setPriority(104)
        // A null Looper makes callbacks arrive on the calling thread's Looper, so that thread must
        // have one.
        client.requestLocationUpdates(request, this, null /* Looper */)
        // Same subject on every call. Locations arriving before subscription are dropped.
        return locationSubject
    }

    override fun dispose() {
        client.removeLocationUpdates(this)
        // Completes subscribers; the subject cannot emit again after this.
        locationSubject.onComplete()
        disposed = true
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)
        // Only the newest location of a batch is forwarded.
        locationSubject.onNext(result.lastLocation)
    }
}
