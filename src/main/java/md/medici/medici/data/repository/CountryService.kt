package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.ActiveCountriesResponse
import retrofit2.http.GET

/**
 * Countries collection service.
 */
interface CountryService {

    /**
     * Get active countries.
     */
    @GET("/countries?activeOnly=true")
    fun getActiveCountries(): Observable<ActiveCountriesResponse>
}
