/*
 * Downloads a document from one of four hosts, writes it to app storage through the content
 * resolver, makes a thumbnail and links the saved file to the document id when there is one.
 * execute chooses the remote path by documentHost. CHAT, AMAZON and CORE fetch a Retrofit response
 * and pass it to saveResponse, while PUBLIC opens the URL stream itself, and both routes end in
 * saveSource, generateThumbnail and associateFile. With PREFER_CACHE, a file already stored for
 * the document id is emitted and the remote path is subscribed only when none is found. Work runs
 * on the io scheduler and results arrive on the Android main thread.
 */
package md.medici.medici.data.useCases.files

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.io.IOException
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.files.fixExtension
import md.medici.files.fixRelativeName
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.models.DocumentFileStorage
import md.medici.medici.data.repository.DocumentService
import md.medici.medici.data.repository.UrlDownloadService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider
import okhttp3.ResponseBody
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import retrofit2.Response

class DownloadDocumentHandler @Inject constructor(
    private val context: Context,
    private val filesRepository: DocumentService,
    private val chatRepoProvider: ChatRepoProvider,
    private val amazonRepository: UrlDownloadService,
    private val documentFileStorage: DocumentFileStorage
) : UseCaseHandler<Observable<FileMeta>, DownloadDocument> {

    private fun loadChatFile(useCase: DownloadDocument): Observable<FileMeta> {
        // The chat host is taken from the file URL; an unparsable URL is used as is
        val baseUrl = runCatching {
            // Only the protocol and host are kept, so the path and query of the file URL are left
            // out of the base.
            val url = URL(useCase.url)
            "${url.protocol}://${url.host}"
        }.getOrNull() ?: useCase.url
        // A repository is created for that host at call time, but the full original URL is what
        // gets downloaded.
        return chatRepoProvider.create(baseUrl).downloadUrl(useCase.url)
            .flatMap { saveResponse(it, useCase) }
    }

    private fun loadAmazonFile(useCase: DownloadDocument): Observable<FileMeta> {
        return amazonRepository.downloadUrl(useCase.url)
            .flatMap { saveResponse(it, useCase) }
    }

    private fun loadCoreFile(useCase: DownloadDocument): Observable<FileMeta> {
        return filesRepository.downloadDocument(useCase.url)
            .flatMap { saveResponse(it, useCase) }
    }

    /**
     * Unlike the other hosts, no Retrofit service is used, so an HTTP error shows up as an
     * exception from openStream, and fromCallable turns it into onError.
     */
    private fun loadPublicFile(useCase: DownloadDocument): Observable<FileMeta> {
        return Observable.fromCallable {
            val url = URL(useCase.url)
            val stream = url.openStream()
            // The stream is closed by the use block in saveSource.
            saveSource(stream.source(), useCase.name, useCase.contentType)
        }.map(documentFileStorage::generateThumbnail)
            .doOnNext { meta ->
                useCase.documentId?.let { documentFileStorage.associateFile(it, meta) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun saveResponse(response: Response<ResponseBody>, useCase: DownloadDocument): Observable<FileMeta> {
        // The write is wrapped in create so it runs when subscribed, on the io thread set below,
        // not when execute is called.
        return Observable.create<FileMeta> { subscriber ->
            try {
                val body = response.body()
                if (body == null) {
                    // A null body on an error status arrives as onError. A null body on a success
                    // status completes empty, so no thumbnail is made, nothing is associated and
                    // no FileMeta reaches the caller.
                    if (!response.isSuccessful) {
                        subscriber.onError(IOException("HTTP ${response.code()} ${response.message()}"))
                    } else {
                        subscriber.onComplete()
                    }
                } else {
                    // saveSource closes the body source once all bytes are written.
                    subscriber.onNext(saveSource(body.source(), useCase.name, useCase.contentType))
                    subscriber.onComplete()
                }
            } catch (e: Throwable) {
                // Any failure, including one while writing the file, is printed and then passed on
                // as onError.
                e.printStackTrace()
                subscriber.onError(e)
            }
        }.map(documentFileStorage::generateThumbnail)
            .doOnNext { meta ->
                useCase.documentId?.let { documentFileStorage.associateFile(it, meta) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The name gets its extension fixed from the MIME type before the relative-name fix, and
     * storage turns it into a target Uri. If openOutputStream returns null, nothing is written,
     * but the source is still closed and a FileMeta for the Uri is still returned.
     */
    private fun saveSource(source: Source, name: String, mimeType: String?): FileMeta {
        val uri = documentFileStorage.prepareFile(name.fixExtension(mimeType).fixRelativeName())
        source.use {
            context.contentResolver.openOutputStream(uri, "w")?.sink()?.buffer()?.use {
                it.writeAll(source)
            }
        }
        return FileMeta(uri)
    }

    private fun takeLocalFile(useCase: DownloadDocument): Observable<FileMeta> {
        // Completing without onNext when there is no document id or no stored file is what makes
        // switchIfEmpty in execute fall back to the network.
        return Observable.create<FileMeta> { subscriber ->
            useCase.documentId?.let { documentId ->
                documentFileStorage.findFile(documentId)?.let { subscriber.onNext(it) }
            }
            subscriber.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun execute(useCase: DownloadDocument): Observable<FileMeta> {
        val remote = when (useCase.documentHost) {
            DocumentHost.CORE -> loadCoreFile(useCase)
            DocumentHost.CHAT -> loadChatFile(useCase)
            DocumentHost.AMAZON -> loadAmazonFile(useCase)
            DocumentHost.PUBLIC -> loadPublicFile(useCase)
        }
        return when (useCase.dataSource) {
            DataSource.PREFER_CACHE -> takeLocalFile(useCase).switchIfEmpty(remote)
            // Both network modes return the same remote stream, so the cache is not consulted for
            // either.
            DataSource.PREFER_NETWORK -> remote
            DataSource.NETWORK_ONLY -> remote
        }
    }
}
