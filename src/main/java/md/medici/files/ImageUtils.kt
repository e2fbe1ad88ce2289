/*
 * Builds reduced-size preview bitmaps from content Uris for PDFs, images and videos. Each function
 * opens its source through the ContentResolver or MediaMetadataRetriever and decodes or renders it
 * at or near the requested size. Each returns null when nothing could be produced.
 */
package md.medici.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.Size

import androidx.exifinterface.media.ExifInterface

object ImageUtils {


    fun generatePdfThumbnail(context: Context, uri: Uri, size: Size): Bitmap? {
        return context.contentResolver.openFileDescriptor(uri, "r")?.use {
            PdfRenderer(it).use { renderer ->
                val count = renderer.pageCount
                var bitmap: Bitmap? = null
                // The loop exits after its first pass, so only page 0 is rendered. A document with
                // zero pages yields null.
                for (index in 0 until count) {
                    bitmap = renderer.openPage(index).use { page ->
                        PdfUtils.renderPage(page, size.width, size.height)
                    }
                    break
                }
                bitmap
            }
        }
    }

    /**
     * General Strategy of Bitmap Resizing
     * @param uri
     * @param size
     * @return bitmap might throw out of memory
     */
    fun generateImageThumbnail(context: Context, uri: Uri, size: Size): Bitmap? {
        return context.contentResolver.openFileDescriptor(uri, "r")?.use { parcelFileDescriptor ->
            val bitmap = BitmapFactory.Options().run {
                sampleOptions(size) {
                    BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor, null, it)
                }
                BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor, null, this)
            }
            val exif = ExifInterface(parcelFileDescriptor.fileDescriptor)
            // Only the three pure rotations are honoured. A missing tag, a flip or a transpose
            // leaves the bitmap at 0 degrees.
            val rotationInDegrees = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            bitmap?.let { it.rotate(rotationInDegrees) }
        }
    }

    fun generateVideoThumbnail(context: Context, uri: Uri, size: Size): Bitmap? {
        val metadata = MediaMetadataRetriever().apply { setDataSource(context, uri)}
            var bitmapResult: Bitmap? = null
            // Embedded artwork that is present and decodes wins over extracted frames, and the
            // function returns early after releasing the retriever. An undecodable picture falls
            // through to frame extraction.
            metadata.embeddedPicture?.also { raw ->
                    val bitmap = BitmapFactory.Options().run {
                        sampleOptions(size) {
                            BitmapFactory.decodeByteArray(raw, 0, raw.size, it)
                        }
                        BitmapFactory.decodeByteArray(raw, 0, raw.size, this)
                    }
                    if(bitmap != null) {
                        metadata.release()
                        return bitmap
                    }
            }

        // Missing dimension metadata defaults to 0, so the unscaled branch below is taken for any
        // positive request size.
        val width = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
        val height = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0

        // Full-size frames are used only when the video is smaller than the request in both
        // dimensions. A 1920x1080 video with a 300x300 request takes the scaled branch.
        if(size.width > width && size.height > height) {
            bitmapResult = metadata.frameAtTime // retrieve Bitmap
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // A time of -1 lets the retriever choose a representative sync frame, which is
                // scaled to fit within the requested bounds.
                bitmapResult = metadata.getScaledFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                    size.width, size.height)
            } else {
                val scale: Bitmap? = metadata.frameAtTime
                // Before O_MR1 the full frame is stretched to exactly the requested width and
                // height, so its aspect ratio is not kept.
                bitmapResult = scale?.let { Bitmap.createScaledBitmap(it, size.width,
                    size.height, true)}
            }
        }
        // release MediaMetadataRetriever
        metadata.release()

        return bitmapResult
    }

}
