/*
 * Request describing a document to download: its host, URL, display name, optional id and content
 * type. It also carries a cache preference, and the result is a stream of file metadata.
 */
package md.medici.medici.data.useCases.files

import io.reactivex.Observable
import md.medici.files.FileMeta
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.useCases.UseCase

class DownloadDocument(
    val documentId: String? = null,
    val documentHost: DocumentHost,
    val url: String,
    val name: String,
    val contentType: String?,
    val dataSource: DataSource = DataSource.PREFER_CACHE
) : UseCase<Observable<FileMeta>>
