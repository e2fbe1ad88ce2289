/*
 * Reads and updates the current patient, changes the password and requests a link to an
 * NpiSearchPractitioner.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.ChangePasswordRequest
import md.medici.medici.data.dto.LoginResponse
import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.PatientUpdate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PatientService2 {

    @GET("patients/current")
    fun getPatient(): Observable<Patient>

    /**
     * Updates go out as POST, not PUT, and emit the server's updated Patient.
     */
    @POST("patients/current")
    fun updatePatient(@Body body: PatientUpdate): Observable<Patient>

    /**
     * Answers with a LoginResponse rather than Unit or Patient.
     */
    @POST("patients/current/changePassword")
    fun changePassword(@Body body: ChangePasswordRequest): Observable<LoginResponse>

    @POST("patients/current/requestLinkToPr")
    fun requestLinkToPractitioner(@Body practitioner: NpiSearchPractitioner): Observable<Unit>
}
