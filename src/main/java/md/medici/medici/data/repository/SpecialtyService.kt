package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.Specialty
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A collection of doctor's specialties.
 */
interface SpecialtyService {

    /**
     * Get a specific specialty object.
     */
    @GET("specialties/{id}")
    fun getSpecialty(@Path("id") specialtyId: String): Observable<Specialty>
}
