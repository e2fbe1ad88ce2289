/*
 * Converts drawables to bitmaps: vector drawables are drawn into a new ARGB_8888 bitmap at their
 * intrinsic size, bitmap drawables return their own bitmap, and every other type gives null.
 */
package md.medici.files

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

fun Drawable.toBitmap(): Bitmap? {
    return when (this) {
        is VectorDrawable -> {
            vectorToBitmap(this)
        }
        is BitmapDrawable -> {
            this.bitmap
        }
        else -> null
    }
}

fun vectorToBitmap(vectorDrawable: VectorDrawable): Bitmap? {
    val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds match the canvas so the vector fills the whole bitmap.
    vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
    vectorDrawable.draw(canvas)
    return bitmap
}
