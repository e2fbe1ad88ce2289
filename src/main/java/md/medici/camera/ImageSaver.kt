package md.medici.camera

import android.content.ContentResolver
import android.media.Image
import android.net.Uri

/**
 * Writes the JPEG [image] to [uri] and closes the image, also when writing fails. Runs on the
 * camera's background thread.
 */
internal class ImageSaver(
    private val image: Image,
    private val uri: Uri,
    private val contentResolver: ContentResolver
) : Runnable {

    override fun run() {
        try {
            // A JPEG image has a single plane holding the encoded bytes.
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
        } finally {
            image.close()
        }
    }
}
