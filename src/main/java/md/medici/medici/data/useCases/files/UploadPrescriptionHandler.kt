/*
 * Uploads a file as an e-prescription in a multipart part named "file" and returns the first
 * Document from the answer. Unlike UploadDocumentHandler, it builds the part inside the stream, so
 * that work happens at subscription.
 */
package md.medici.medici.data.useCases.files

import android.content.Context
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.Document
import md.medici.medici.data.dto.FileMetaRequestBody
import md.medici.medici.data.repository.DocumentService
import md.medici.medici.data.useCases.UseCaseHandler
import okhttp3.MultipartBody

class UploadPrescriptionHandler @Inject constructor(
    private val context: Context,
    private val filesRepository: DocumentService
) : UseCaseHandler<Observable<Document>, UploadPrescription> {

    override fun execute(useCase: UploadPrescription): Observable<Document> {
        return Observable.just(useCase)
            .map {
                val requestBody = FileMetaRequestBody(context, useCase.fileMeta)
                MultipartBody.Part.createFormData("file", useCase.fileMeta.getName(context), requestBody)
            }
            .flatMap { filesRepository.uploadEPrescription(it) }
            .map { it.first() }
    }
}
