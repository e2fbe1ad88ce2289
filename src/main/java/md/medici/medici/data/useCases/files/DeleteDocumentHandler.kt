/*
 * Runs a delete request by passing its id to the document service and returning that service's
 * observable unchanged. No caching or checks happen here.
 */
package md.medici.medici.data.useCases.files

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.repository.DocumentService
import md.medici.medici.data.useCases.UseCaseHandler

class DeleteDocumentHandler @Inject constructor(private val filesRepository: DocumentService) :
    UseCaseHandler<Observable<Unit>, DeleteDocument> {
    override fun execute(useCase: DeleteDocument): Observable<Unit> {
        return filesRepository.deleteDocument(useCase.id)
    }
}
