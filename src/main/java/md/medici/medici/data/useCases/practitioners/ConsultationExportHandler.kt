/*
 * Produces a downloadable PDF for a consultation. It first asks the consultation service for the
 * summary or the invoice export, depending on the request type. It then passes the returned URL to
 * DownloadDocumentHandler, which yields the FileMeta of the downloaded file.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.medici.data.dto.ConsultationExportType
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.files.DownloadDocument
import md.medici.medici.data.useCases.files.DownloadDocumentHandler

class ConsultationExportHandler @Inject constructor(
    private val consultationsRepository: ConsultationService,
    private val downloadDocumentHandler: DownloadDocumentHandler
) : UseCaseHandler<Observable<FileMeta>, ConsultationExport> {

    override fun execute(useCase: ConsultationExport): Observable<FileMeta> {
        // The when is used as an expression over the enum, so a new ConsultationExportType will
        // not compile until it gets its own branch here.
        return when (useCase.type) {
            ConsultationExportType.SUMMARY -> consultationsRepository.getConsultationSummary(useCase.consultationId)
            ConsultationExportType.INVOICE -> consultationsRepository.getConsultationInvoice(useCase.consultationId)
        }.flatMap {
            downloadDocumentHandler.execute(
                DownloadDocument(
                    null,
                    DocumentHost.AMAZON,
                    it.export.url,
                    "${it.export.type}-${it.export.consultationUid}.pdf",
                    "application/pdf",
                    DataSource.NETWORK_ONLY))
        }
    }
}
