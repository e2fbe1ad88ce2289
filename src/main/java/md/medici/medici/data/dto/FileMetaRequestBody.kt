/*
 * Streams a file as an OkHttp request body. Its size and MIME type come from FileMeta lookups with
 * the Context, and writeTo copies the content Uri's stream into the sink.
 */
package md.medici.medici.data.dto

import android.content.Context
import md.medici.files.FileMeta
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import logging.core.Logger

class FileMetaRequestBody(
    val context: Context,
    val fileMeta: FileMeta
) : RequestBody() {

    override fun contentLength(): Long {
        // An unknown size becomes -1, which OkHttp reads as an unknown length.
        return fileMeta.getFileSize(context) ?: -1
    }

    override fun contentType(): MediaType? {
        return fileMeta.getMimeType(context)?.run {
            this.toMediaType()
        }
    }

    override fun writeTo(sink: BufferedSink) {
        Logger.log("Writing Uri: ${fileMeta.uri}")
        // A null stream writes nothing, and use closes the source after copying.
        context.contentResolver.openInputStream(fileMeta.uri)?.let {
            it.source().use(sink::writeAll)
        }
    }
}
