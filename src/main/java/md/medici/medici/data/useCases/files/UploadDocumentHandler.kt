/*
 * Uploads a file as a multipart part named "file" and returns the first Document in the service's
 * answer.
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

class UploadDocumentHandler @Inject constructor(
    private val filesRepository: DocumentService,
    private val context: Context
) : UseCaseHandler<Observable<Document>, UploadDocument> {

    override fun execute(useCase: UploadDocument): Observable<Document> {
        // The body and part are built right away, when execute is called, so a failure here is
        // thrown to the caller instead of reaching the Observable.
        val requestBody = FileMetaRequestBody(context, useCase.fileMeta)
        val part = MultipartBody.Part.createFormData(
            "file",
            useCase.fileMeta.getName(context),
            requestBody
        )
        // An empty answer makes first() throw, and the map turns that into onError.
        return filesRepository.uploadDocument(part).map { it.first() }
    }
}
