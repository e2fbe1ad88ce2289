/*
 * Wraps a content Uri, plus an optional separate thumbnail Uri, and answers size, MIME type,
 * display name, preview and copy requests by querying the ContentResolver. Size, MIME type and
 * name are looked up lazily and cached in private fields outside the primary constructor, so they
 * are neither parcelled nor part of equals. A null cached value counts as not yet loaded, so a
 * failed lookup is retried on the next call. Previews are handed to ImageUtils or PdfUtils
 * according to the MIME type.
 */
package md.medici.files

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.os.Parcelable
import android.provider.OpenableColumns
import android.util.Size

import androidx.annotation.WorkerThread
import com.medici.R
import logging.core.Logger
import md.medici.medici.OpenForTesting

import kotlinx.parcelize.Parcelize

import okio.buffer
import okio.sink
import okio.source

/*
* Wrapper around a content Uri and its optional thumbnail Uri
*/
@OpenForTesting
@Parcelize
data class FileMeta(val uri: Uri, val thumbnail: Uri? = null): Parcelable {

    private var fileSize: Long? = null
    private var mimeType: String? = null
    private var name: String? = null

    /**
     * On Android Q and later the platform thumbnail is tried first, and any failure there is
     * swallowed by runCatching so the MIME-based generators run instead. Unrecognised or null MIME
     * types give null, and a password-protected PDF gets the bundled PDF icon instead of a
     * rendered page.
     */
    private fun loadThumbnail(context: Context, uri: Uri, size: Size): Bitmap? {
        val mimeType = getMimeType(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // on failure fall through to the own thumbnail generation below
            runCatching {
                return context.contentResolver.loadThumbnail(uri, size, null)
            }
        }
        return try {
            when {
                mimeType.isMimeTypeImage() -> ImageUtils.generateImageThumbnail(context, uri, size)
                mimeType.isMimeTypeVideo() -> ImageUtils.generateVideoThumbnail(context, uri, size)
                mimeType == "application/pdf" -> {
                    if (PdfUtils.hasPassword(context, uri)) {
                        context.getDrawable(R.drawable.ic_pdf)?.toBitmap()
                    } else {
                        ImageUtils.generatePdfThumbnail(context, uri, size)
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            // Every exception from the fallback generators, whatever the file type, is logged and
            // rethrown as PdfException with the corrupted-PDF message.
            Logger.log("Error returning Thumbnail for URI: $uri")
            throw PdfException(context.getString(R.string.corrupted_pdf_file), e)
        }
    }

    /**
     * Copies this Uri's bytes into the target's Uri, opened with mode "w". If the resolver returns
     * null for either side, the copy is skipped without an error.
     */
    fun copyTo(fileMeta: FileMeta, context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { source ->
                context.contentResolver.openFileDescriptor(fileMeta.uri, "w")?.use {  dest ->
                    FileUtils.copy(source.fileDescriptor, dest.fileDescriptor)
                }
            }
        } else {
            context.contentResolver.openInputStream(uri)?.use { source ->
                context.contentResolver.openOutputStream(fileMeta.uri, "w")?.sink()?.buffer()?.use {  sink ->
                    sink.writeAll(source.source())
                }
            }
        }
    }

    @WorkerThread
    fun getFileSize(context: Context): Long? {
        // The cursor size is read first and then compared with the descriptor's statSize, which is
        // -1 when the size is unknown. The larger value wins. A cursor size of 0 with a statSize
        // of 2048 gives 2048. No cursor row with a statSize of -1 gives max(-1, -1) = -1, which
        // takeIf turns back into null.
        if(fileSize == null) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
                if (it.moveToFirst()) {
                    fileSize = it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
                }
            }

            //try again with FileDescriptor
            context.contentResolver.openFileDescriptor(uri, "r")?.use {
                val fileSizeDescriptor = it.statSize
                if (fileSize == null || fileSize != fileSizeDescriptor) {
                    Logger.log("fd size : $fileSizeDescriptor, cursor size: $fileSize for uri: $uri")
                    fileSize = maxOf(fileSize ?: -1, fileSizeDescriptor).takeIf { size -> size >= 0 }
                }
            }
        }
        return fileSize
    }

    @WorkerThread
    fun getMimeType(context: Context): String? {
        if (mimeType == null) mimeType = context.contentResolver.getType(uri)
        return mimeType
    }

    @WorkerThread
    fun getName(context: Context): String? {
        if(name == null) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    // Characters other than LF, CR and printable ASCII are replaced with '?', so
                    // "café.pdf" is returned as "caf?.pdf".
                    name = it.getString(columnIndex)?.replace("[^\\x0A\\x0D\\x20-\\x7E]".toRegex(), "?")
                }
            }
        }
        if(name == null) Logger.log("Name is null for Uri: $uri")

        return name
    }

    @WorkerThread
    fun getPreview(context: Context, size: Size = Size(300, 300)): Bitmap? {
        // A separate thumbnail Uri is always decoded as an image, whatever the main file's type.
        // The default request is 300x300.
        return if (thumbnail != null) {
            ImageUtils.generateImageThumbnail(context, thumbnail, size)
        } else {
            loadThumbnail(context, uri, size)
        }
    }

}
