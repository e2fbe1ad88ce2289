/*
 * Compresses a Bitmap to JPEG at quality 95 in a temp file under the cache's "files" directory.
 * Returns a FileProvider content URI for that file, or null if compress reports failure or writing
 * throws.
 */
@file:JvmName("ShareKt")

package md.medici.medici.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.time.Instant

import md.medici.medici.utils.extensions.time.imgString

fun Bitmap.createUri(context: Context): Uri? {
    val cachePath = File(context.cacheDir, "files")
    cachePath.mkdirs()
    val file = File.createTempFile(Instant.now().imgString, ".jpg", cachePath)

    val uri = FileProvider.getUriForFile(context, "com.medici.provider", file)
    // Only the stream write is inside the try; errors from createTempFile or getUriForFile
    // propagate to the caller.
    return try {
        FileOutputStream(file).use {
            if (compress(Bitmap.CompressFormat.JPEG, 95, it)) {
                uri
            } else null
        }
    } catch (e: Throwable) {
        null
    }
}
