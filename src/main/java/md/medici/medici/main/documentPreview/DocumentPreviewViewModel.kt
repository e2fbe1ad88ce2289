/*
 * Turns a preview request or an attachment into a downloaded local file and tracks the work in a
 * shared activity indicator. loadPreviewFile either fetches document info or uses a given
 * Document. It then settles the preview type and header title, picks the host and URL, and hands
 * off to the private download step. Every download stores its result in fileMeta, and
 * displayDocument passes a FileMeta on for display. The header lines are BehaviorSubjects, so late
 * subscribers receive the latest text.
 */
package md.medici.medici.main.documentPreview

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.medici.data.dto.Attachment
import md.medici.medici.data.dto.Document
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.useCases.documents.DisplayOn
import md.medici.medici.data.useCases.documents.DocumentDisplay
import md.medici.medici.data.useCases.documents.DocumentDisplayHandler
import md.medici.medici.data.useCases.files.DocumentInfo
import md.medici.medici.data.useCases.files.DocumentInfoHandler
import md.medici.medici.data.useCases.files.DownloadDocument
import md.medici.medici.data.useCases.files.DownloadDocumentHandler
import md.medici.medici.utils.Urls
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class DocumentPreviewViewModel @Inject constructor(
    private val downloadDocumentHandler: DownloadDocumentHandler,
    private val documentInfoHandler: DocumentInfoHandler,
    private val documentDisplayHandler: DocumentDisplayHandler
) : ViewModel() {

    /**
     * Last file emitted by any download; null until the first download emits.
     */
    var fileMeta: FileMeta? = null

    val headerFirstLine: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    val headerSecondLine: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Shared by document-info fetches and downloads, so both phases show as activity.
     */
    val activityIndicator = RxActivityIndicator()

    private fun download(
        documentId: String?,
        documentHost: DocumentHost,
        url: String,
        name: String,
        contentType: String?
    ): Observable<FileMeta> {

        return downloadDocumentHandler.execute(DownloadDocument(documentId, documentHost, url, name, contentType))
            .doOnNext { fileMeta = it }
            .trackObservable(activityIndicator)
    }

    /**
     * Attachments have no document id and always go through the PUBLIC host; the header is set
     * before the download starts.
     */
    fun downloadAttachment(attachment: Attachment): Observable<FileMeta> {
        headerFirstLine.onNext(attachment.name)
        return download(null, DocumentHost.PUBLIC, attachment.url, attachment.name, attachment.contentType)
    }

    fun displayDocument(fileMeta: FileMeta, previewOptions: VideoPreviewOptions?): Single<out DisplayOn> {
        return documentDisplayHandler.execute(DocumentDisplay(fileMeta, previewOptions))
    }

    fun loadPreviewFile(preview: DocumentPreview, document: Document?): Observable<FileMeta> {
        return (if (document == null) {
            documentInfoHandler.execute(DocumentInfo(preview.host, preview.documentId, preview.contentType))
                .trackObservable(activityIndicator)

        } else {
            Observable.just(document)

        })
            .doOnNext {
                // Only an UNKNOWN type is resolved from the loaded content type; a type the
                // resolver cannot place is shown as IMAGE rather than left UNKNOWN.
                if (preview.previewType == DocumentPreviewType.UNKNOWN) {
                    val previewType = DocumentPreviewTypeResolver.fromMimeType(it.contentType)
                    preview.previewType =
                        if (previewType == DocumentPreviewType.UNKNOWN) DocumentPreviewType.IMAGE
                        else previewType
                }

                // A title that is already set, for example by downloadAttachment, is kept.
                if (headerFirstLine.value.isNullOrEmpty()) headerFirstLine.onNext(it.name)
            }
            .flatMap {
                // With an originalLink, the file comes from AMAZON at that link. Otherwise the URL
                // is built from the preview host: CHAT needs preview.contentType to be non-null,
                // CORE uses only the id, and any other host throws, which flatMap turns into
                // onError.
                download(
                    it.uid,
                    if (it.originalLink.isNullOrEmpty()) preview.host else DocumentHost.AMAZON,
                    if (it.originalLink.isNullOrEmpty())
                        when (preview.host) {
                            DocumentHost.CHAT -> Urls.getDocumentUrl(preview.contentType!!, preview.documentId)
                            DocumentHost.CORE -> Urls.getDocumentContentUrl(preview.documentId)

                            else -> throw IllegalArgumentException("Document Info is not available")
                        } else it.originalLink,
                    it.name,
                    it.contentType
                )
            }

    }

}
