/*
 * Answers an upload status request with one default-constructed PatientUploadResponse and
 * completes, reading neither the request nor any repository or stored state.
 */
package md.medici.medici.data.useCases.uploadPatients

import io.reactivex.Observable
import md.medici.medici.data.dto.PatientUploadResponse
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class GetPatientUploadStatusHandler @Inject constructor() :
    UseCaseHandler<Observable<PatientUploadResponse>, GetPatientUploadStatus> {
    override fun execute(useCase: GetPatientUploadStatus): Observable<PatientUploadResponse> = Observable.just(
        PatientUploadResponse()
    )
}
