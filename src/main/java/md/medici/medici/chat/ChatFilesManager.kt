/*
 * Tracks the local files behind chat messages and moves them through preparation, optional video
 * compression and upload. prepareFile copies a picked file into document storage, builds its
 * thumbnail and records it under the message's temporary id. uploadFile or uploadPrescriptionFile
 * then compresses videos, uploads the file, and records it again under the returned document uid,
 * both in memory and in storage. findFile answers from those two maps before asking storage, and
 * observeProgress exposes compression progress per temporary id. clear resets all three maps.
 */
package md.medici.medici.chat

import android.content.Context

import androidx.annotation.WorkerThread

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional
import java.util.concurrent.ConcurrentHashMap

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import md.medici.files.FileMeta
import md.medici.files.fixExtension
import md.medici.files.fixRelativeName
import md.medici.files.isMimeTypeVideo
import md.medici.medici.data.dto.Document
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.documentId
import md.medici.medici.data.dto.chat.temporaryMessageId
import md.medici.medici.data.models.DocumentFileStorage
import md.medici.medici.data.task.TaskManager
import md.medici.medici.data.useCases.files.UploadDocument
import md.medici.medici.data.useCases.files.UploadDocumentHandler
import md.medici.medici.data.useCases.files.UploadPrescription
import md.medici.medici.data.useCases.files.UploadPrescriptionHandler
import md.medici.medici.utils.AppException
import md.medici.medici.utils.extensions.currentTimeInt
import md.medici.medici.utils.rx.TaskComposer
import md.medici.videocompressor.VideoCompressor

@Singleton
class ChatFilesManager @Inject constructor(
    private val context: Context,
    private val taskManager: TaskManager,
    private val documentFileStorage: DocumentFileStorage,
    private val uploadDocumentHandlerFactory: Provider<UploadDocumentHandler>,
    private val uploadPrescriptionHandlerFactory: Provider<UploadPrescriptionHandler>
) : ChatFilesTracker {

    /**
     * Files prepared for messages that have not been uploaded yet, keyed by temporary message id
     * and filled by prepareFile.
     */
    private val sendingFiles = ConcurrentHashMap<String, FileMeta>()
    /**
     * Files keyed by server document uid. Uploads and storage lookups fill it, and findFile reads
     * it when no sending entry matches.
     */
    internal val documentFiles = ConcurrentHashMap<String, FileMeta>()
    /**
     * Compression progress streams per temporary message id, created on demand by
     * getProgressSubject.
     */
    private val progressSubjects = ConcurrentHashMap<String, BehaviorSubject<Float>>()

    /**
     * Writes the in-memory cache and the persistent storage, so later findFile calls hit the map
     * and lookupFile can still recover the file from storage. The upload chains observe on the io
     * scheduler first to meet the worker-thread requirement.
     */
    @WorkerThread
    private fun associateFile(meta: FileMeta, documentId: String) {
        documentFiles[documentId] = meta
        documentFileStorage.associateFile(documentId, meta)
    }

    /**
     * Only videos are compressed, on the computation scheduler; any other type passes through at
     * once. The emitted value is always the input meta.
     */
    private fun compressFile(fileMeta: FileMeta, chatMessage: ChatMessage): Observable<FileMeta> {
        return if (fileMeta.getMimeType(context).isMimeTypeVideo()) {
            Observable.fromCallable {
                val compressor = VideoCompressor()

                val messageId = chatMessage.temporaryMessageId
                // Without a temporary id no subject exists, and the listener drops all progress.
                val subject = messageId?.let { getProgressSubject(it) }

                val compressResult = compressor.compress(context, fileMeta.uri, ProgressSubjectListener(subject))

                // The subject is completed before the result is checked, so progress observers
                // finish even when compression then fails.
                subject?.onComplete()

                // The three failure results become an onError with AppException.LocalError, which
                // stops the upload chain before any upload call; other results fall through.
                when (compressResult) {
                    VideoCompressor.Result.UNREADABLE_SOURCE ->
                        throw AppException.LocalError("Unreadable source file")
                    VideoCompressor.Result.WRONG_SIZE ->
                        throw AppException.LocalError("Unexpected error occurred")
                    VideoCompressor.Result.ERROR ->
                        throw AppException.LocalError("Unable to compress")
                    else -> {}
                }

                fileMeta
            }
                .subscribeOn(Schedulers.computation())
        } else {
            Observable.just(fileMeta)
        }
    }

    /**
     * A completed BehaviorSubject replays only completion to new subscribers, so a finished
     * subject is replaced. For example, after a compression for id "t1" completes, a later
     * observeProgress("t1") gets a fresh subject.
     */
    private fun getProgressSubject(key: String): BehaviorSubject<Float> {
        var subject = progressSubjects[key]
        if (subject == null || subject.hasComplete()) {
            subject = BehaviorSubject.create()
            progressSubjects[key] = subject
        }
        return subject
    }

    /**
     * The storage read runs on io, and a hit is cached in documentFiles on that thread before
     * results move to the main thread. The next findFile for this id then answers synchronously.
     */
    private fun lookupFile(documentId: String): Observable<Optional<FileMeta>> {
        return Observable.fromCallable { Optional.ofNullable(documentFileStorage.findFile(documentId)) }
            .doOnNext { optional ->
                optional.ifPresent { documentFiles[documentId] = it }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Subjects are completed before removal, so current progress observers terminate instead of
     * waiting.
     */
    fun clear() {
        sendingFiles.clear()
        documentFiles.clear()
        for (subject in progressSubjects.values) {
            subject.onComplete()
        }
        progressSubjects.clear()
    }

    /**
     * Resolution order is the file being sent under the temporary id, then the cached document
     * file, then a storage lookup; the first two emit synchronously. A message with neither id
     * yields one empty Optional.
     */
    override fun findFile(chatMessage: ChatMessage): Observable<Optional<FileMeta>> {
        chatMessage.temporaryMessageId?.let { messageId ->
            val fileMeta = sendingFiles[messageId]
            if (fileMeta != null) {
                return Observable.just(Optional.of(fileMeta))
            }
        }

        val documentId = chatMessage.documentId
        documentId?.let { id ->
            val fileMeta = documentFiles[id]
            if (fileMeta != null) {
                return Observable.just(Optional.of(fileMeta))
            }
        }

        return if (documentId != null) {
            lookupFile(documentId)
        } else Observable.just(Optional.empty())
    }

    /**
     * Returns the live subject, so a subscriber gets the last emitted progress and then further
     * updates. With no temporary id, the stream completes at once with nothing.
     */
    override fun observeProgress(chatMessage: ChatMessage): Observable<Float> {
        val messageTmpId = chatMessage.temporaryMessageId
        return if (messageTmpId != null) {
            getProgressSubject(messageTmpId)
        } else Observable.empty()
    }

    /**
     * Runs on io and emits the meta returned by generateThumbnail, which is also what is stored in
     * sendingFiles under the message's temporary id.
     */
    fun prepareFile(chatMessage: ChatMessage, fileMeta: FileMeta): Observable<FileMeta> {
        return Observable.fromCallable {
            // Files from other providers are copied into the document storage first
            val detachedFileMeta = if (fileMeta.uri.authority != "com.medici.provider") {
                val name = fileMeta.getName(context)
                // A nameless file gets "File_" plus the current time, for example File_123. Its
                // extension is then matched to the MIME type, and the name passes through
                // fixRelativeName before a storage slot is reserved.
                val fixedName = when {
                    name != null -> name
                    else -> "File_${currentTimeInt()}"
                }
                    .fixExtension(fileMeta.getMimeType(context))
                    .fixRelativeName()

                val copiedFileMeta = FileMeta(documentFileStorage.prepareFile(fixedName))
                fileMeta.copyTo(copiedFileMeta, context)
                copiedFileMeta
            } else null

            // The thumbnail is made from the copy when one exists, otherwise from the original
            // uri.
            documentFileStorage.generateThumbnail(detachedFileMeta ?: fileMeta)
        }
            .doOnNext { meta ->
                chatMessage.temporaryMessageId?.let { messageId ->
                    sendingFiles[messageId] = meta
                }
            }
            .subscribeOn(Schedulers.io())
    }

    fun taskComposer(chatMessage: ChatMessage): TaskComposer<ChatMessage> {
        // Requires a temporary id; a message without one throws NullPointerException here.
        val messageId = chatMessage.temporaryMessageId!!
        return TaskComposer(taskManager, messageId)
    }

    /**
     * Compresses videos only, then uploads the original meta through a fresh handler from the
     * Provider. It then switches to io so associateFile can record the file under the returned
     * document uid. Any compression or upload error ends the stream without that association.
     */
    fun uploadFile(fileMeta: FileMeta, chatMessage: ChatMessage): Observable<Document> {
        return compressFile(fileMeta, chatMessage)
            .flatMap {
                uploadDocumentHandlerFactory.get().execute(UploadDocument(fileMeta))
            }
            .observeOn(Schedulers.io())
            .doOnNext { document ->
                associateFile(fileMeta, document.uid)
            }
    }

    /**
     * Same chain as uploadFile, but the upload goes through the prescription handler.
     */
    fun uploadPrescriptionFile(fileMeta: FileMeta, chatMessage: ChatMessage): Observable<Document> {
        return compressFile(fileMeta, chatMessage)
            .flatMap {
                uploadPrescriptionHandlerFactory.get().execute(UploadPrescription(fileMeta))
            }
            .observeOn(Schedulers.io())
            .doOnNext { document ->
                associateFile(fileMeta, document.uid)
            }
    }
}
