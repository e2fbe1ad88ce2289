/*
 * A Picasso transformation that cuts the largest centered square from the source and paints it as
 * an antialiased circle into a new ARGB_8888 bitmap.
 */
package md.medici.medici.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops a bitmap into a centered circle.
 */
class CircleTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)

        val xOffset = (source.width - size) / 2
        val yOffset = (source.height - size) / 2

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        val paint = Paint()
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The shader is shifted so the square's center lands on the circle's center; a 300×200
        // source gets an xOffset of 50.
        if (xOffset != 0 || yOffset != 0) {
            val matrix = Matrix()
            matrix.setTranslate(-xOffset.toFloat(), -yOffset.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true

        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle()

        return bitmap
    }

    /**
     * The key is constant because the output depends only on the input.
     */
    override fun key(): String {
        return "CircleTransformation()"
    }
}
