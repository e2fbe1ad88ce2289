/*
 * Builds files for documents in a "files" folder under the app cache and links them to documents
 * through a Room table. prepareFile only picks a free (or freed) path and returns a content URI
 * for it, without creating the file. generateThumbnail writes a JPEG through that URI.
 * associateFile stores the link. findFile reads the link back and drops it, with its thumbnail,
 * once the target file is missing or empty. deleteFiles wipes the whole folder, including all
 * thumbnails.
 */
package md.medici.medici.data.models

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.files.FileMeta
import md.medici.medici.data.dto.DocumentFile
import md.medici.medici.data.room.DocumentFileDao
import timber.log.Timber

@Singleton
class DocumentFileStorage @Inject constructor(
    val context: Context,
    private val documentFilesDao: DocumentFileDao
) {

    private val fileDir = File(context.cacheDir, "files")

    fun prepareFile(fileName: String, replace: Boolean = false): Uri {

        // The folder can be missing on first use or after deleteFiles, so it is created every
        // time.
        fileDir.mkdirs()

        var file = File(fileDir, fileName)
        if (file.exists()) {
            if (replace) {
                file.delete()
            } else {
                // Append "~N" before the extension until the name is free
                var i = 2
                // The split is at the first dot: "scan.pdf" gives "scan~2.pdf", then "scan~3.pdf";
                // "a.b.pdf" gives "a~2.b.pdf"; a name with no dot gets "~2" at the end.
                val name = fileName.substringBefore('.')
                val ext = fileName.substring(name.length)

                while (file.exists()) {
                    file = File(fileDir, name + "~$i" + ext)
                    i++
                }
            }
        }

        return FileProvider.getUriForFile(context, "com.medici.provider", file)
    }

    fun deleteFiles() {
        try {
            if (fileDir.exists()) {
                fileDir.deleteRecursively()
            }
        } catch (ex: Exception) {
            // A failed delete is only logged, so callers never see the error.
            Timber.d(ex)
        }
    }

    /**
     * Calls the DAO directly on the caller's thread, so the caller must already be off the main
     * thread.
     */
    @WorkerThread
    fun associateFile(documentId: String, fileMeta: FileMeta) {

        documentFilesDao.insertDocument(
            DocumentFile(documentId, fileMeta.uri, fileMeta.thumbnail)
        )

    }

    fun generateThumbnail(fileMeta: FileMeta): FileMeta {
        // Any error from building the preview counts as "no preview", and the original meta is
        // returned unchanged.
        val bitmap = runCatching { fileMeta.getPreview(context) }.getOrNull()
        if (bitmap != null) {
            // Uses replace = true, so a repeated call for the same file name overwrites the old
            // thumbnail instead of adding a "~N" copy.
            val uri = prepareFile("thumbnail_${fileMeta.getName(context)}.jpg", true)
            context.contentResolver.openOutputStream(uri)!!.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
            }
            // The bitmap is recycled after it has been compressed to disk and must not be used
            // again.
            bitmap.recycle()
            return fileMeta.copy(thumbnail = uri)
        }

        return fileMeta
    }

    fun findFile(documentId: String): FileMeta? {

        val file = documentFilesDao.findDocumentById(documentId)
        if (file != null) {
            // A missing or empty file counts as gone
            val exists = runCatching {
                context.contentResolver.openFileDescriptor(file.uri, "r").use {
                    // This reads as (statSize ?: 0) > 0, so a null descriptor or a zero-byte file
                    // both count as missing, as does any exception from opening it.
                    it?.statSize ?: 0L > 0
                }
            }.getOrDefault(false)

            if (!exists) {
                // Removes the cached thumbnail before the row, since the thumbnail URI can only be
                // reached through the row.
                file.thumbnail?.let { context.contentResolver.delete(it, null, null) }
                documentFilesDao.deleteDocument(file)
            }

            return file.takeIf { exists }?.run { FileMeta(uri, thumbnail) }
        }

        return null
    }

}
