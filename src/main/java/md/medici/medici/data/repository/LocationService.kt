package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.providerNetwork.LocationByIp
import retrofit2.http.GET

/**
 * Endpoints for country and geographic location.
 */
interface LocationService {

    /**
     * Get location by IP address.
     */
    @GET("tools/locationByIp")
    fun getLocationByIp(): Observable<LocationByIp>
}
