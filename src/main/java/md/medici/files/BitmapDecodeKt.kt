/*
 * Helpers for decoding and rotating bitmaps. sampleOptions runs a caller-supplied decode that only
 * reads the bounds, then turns the measured size into a power-of-two inSampleSize for the real
 * decode. rotate returns a rotated copy.
 */
package md.medici.files

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Size
import kotlin.math.min

fun BitmapFactory.Options.sampleOptions(
    maxSize: Size,
    decodeStream: (BitmapFactory.Options) -> Unit
): BitmapFactory.Options {
    return applySampleSize(maxSize) {
        decodeStream(it)
    }
}

fun Bitmap.rotate(degrees: Float): Bitmap {
    return rotateBitmap(this, degrees)
}

private fun BitmapFactory.Options.applySampleSize(
    maxSize: Size,
    decodeStream: (BitmapFactory.Options) -> Unit
): BitmapFactory.Options {
    inJustDecodeBounds = true
    decodeStream(this)
    // Example: a 4000x3000 image with a 1000x1000 limit gives scale 3, so the loop yields 4 and
    // the image decodes at 1000x750.
    var scale = min(outWidth.toFloat() / maxSize.width, outHeight.toFloat() / maxSize.height)
    // Smallest power of two that is not below the scale
    var scaleTo = 1
    while (scaleTo < scale) {
        scaleTo *= 2
    }
    inSampleSize = scaleTo
    inJustDecodeBounds = false
    return this
}

private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
    if (degrees == 0f) return bitmap
    val matrix = Matrix()
    matrix.postRotate(degrees)
    val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    // The source is recycled only when degrees is nonzero, so callers must stop using it after a
    // real rotation.
    bitmap.recycle()
    return result
}
