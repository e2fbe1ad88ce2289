package md.medici.medici.data.useCases.uploadPatients

import io.reactivex.Observable
import md.medici.medici.data.dto.PatientUploadResponse
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the state of the patient list upload; the handler emits it.
 */
class GetPatientUploadStatus : UseCase<Observable<PatientUploadResponse>>
