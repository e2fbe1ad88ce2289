/*
 * Searches pharmacies by zip code and an optional store name.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.DosespotPharmacy
import retrofit2.http.GET
import retrofit2.http.Query

interface PharmacySearchService {

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL;
     * a null storeName omits name.
     */
    @GET("/pharmacies/search")
    fun searchPharmacies(
        @Query("zip") zipCode: String,
        @Query("name") storeName: String?
    ): Observable<List<DosespotPharmacy>>
}
