package md.medici.medici.data.repository

import io.reactivex.Observable
import java.time.Instant
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.ConsultationExportResponse
import md.medici.medici.data.dto.ConsultationNotesResponse
import md.medici.medici.data.dto.ConsultationReviewRequest
import md.medici.medici.data.dto.CreateConsultationRequest
import md.medici.medici.data.dto.DosespotWindowStatus
import md.medici.medici.data.dto.EndConsultationRequest
import md.medici.medici.data.dto.Message
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Consultations collection service.
 */
interface ConsultationService {

    /**
     * Create a consultation.
     */
    @POST("consultations")
    fun createConsultation(@Body createConsultationRequest: CreateConsultationRequest): Observable<Consultation>

    /**
     * Get a consultation summary.
     */
    @GET("consultations/{id}/summary")
    fun getConsultationSummary(@Path("id") consultationId: String): Observable<ConsultationExportResponse>

    /**
     * Get a consultation invoice.
     */
    @GET("consultations/{id}/invoice")
    fun getConsultationInvoice(@Path("id") consultationId: String): Observable<ConsultationExportResponse>

    /**
     * Get a single consultation.
     */
    @GET("consultations/{id}")
    fun getConsultation(@Path("id") consultationId: String): Observable<Consultation>

    /**
     * Get consultations between a patient and practitioner.
     */
    @GET("consultations/with")
    fun getConsultationsWith(
        @Query("patientId") patientId: String,
        @Query("practitionerId") practitionerId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("ended") ended: Boolean?
    ): Observable<List<Consultation>>

    /**
     * Get consultations up to a date.
     */
    @GET("consultations")
    fun getConsultations(
        @Query("toDate") toDate: Instant,
        @Query("limit") limit: Int,
        @Query("ended") ended: Boolean?
    ): Observable<List<Consultation>>

    /**
     * Get notes of a consultation.
     */
    @GET("consultations/{id}/notes")
    fun getConsultationNotes(@Path("id") consultationId: String): Observable<ConsultationNotesResponse>

    /**
     * Stop an existing consultation.
     */
    @POST("consultations/{consultationId}/end")
    fun endConsultation(@Path("consultationId") consultationId: String, @Body endConsultationRequest: EndConsultationRequest): Observable<Unit>

    /**
     * Submit a review of a consultation.
     */
    @POST("consultations/{consultationId}/review")
    fun submitConsultationReview(@Path("consultationId") consultationId: String, @Body review: ConsultationReviewRequest): Observable<Message>

    /**
     * Update the Dosespot window status.
     */
    @POST("consultations/{consultationId}/dosespotWindowStatus")
    fun updateDosespotWindowStatus(@Path("consultationId") consultationId: String, @Body status: DosespotWindowStatus): Observable<Message>
}
