/*
 * Draws a drawable resource inside text, scaled and vertically centered on the text line. getSize
 * reports the scaled width and stretches the line metrics to fit the drawable. draw positions the
 * drawable on the line's midpoint. Equality depends only on the resource and the scale.
 */
package md.medici.medici.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class CenteredImageSpan(context: Context, private val resourceId: Int, private val scale: Float = 0.8f) : ImageSpan(context, resourceId) {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = getDrawable()
        canvas.save()
        val fontMetricsInt = paint.getFontMetricsInt()
        val lineMid = y + fontMetricsInt.descent - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2.0f
        val drawableHeight = drawable.bounds.bottom - drawable.bounds.top
        // Canvas scaling shrinks toward the translated origin, so the top is pushed down by half
        // the lost height: a drawable of height 40 at scale 0.8 is drawn 32 pixels tall, starting
        // 16 above lineMid.
        val yOffset = lineMid - drawableHeight / 2.0f + drawableHeight * (1 - scale) / 2.0f
        canvas.translate(x, yOffset)
        canvas.scale(scale, scale)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CenteredImageSpan

        if (resourceId != other.resourceId) return false
        if (scale != other.scale) return false

        return true
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int,
                         fmi: Paint.FontMetricsInt?): Int {
        val drawable = getDrawable()
        val rect = drawable.bounds
        if (fmi != null) {
            val fontMetricsInt = paint.getFontMetricsInt()
            val fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent
            val drHeight = rect.bottom - rect.top
            val fontMid = fontMetricsInt.ascent + fontHeight / 2.0f
            val drCenter = drHeight / 2.0f
            // Ascent and descent span the unscaled drawable height centered on the font's
            // midpoint, so the line is tall enough to hold it.
            fmi.ascent = (fontMid - drCenter).toInt()
            fmi.top = fmi.ascent
            fmi.descent = (fontMid + drCenter).toInt()
            fmi.bottom = fmi.descent
        }
        // The width is bounds.right times scale, so 50 at 0.8 gives 40.
        return (rect.right * scale).toInt()
    }

    override fun hashCode(): Int {
        var result = resourceId
        result = 31 * result + scale.hashCode()
        return result
    }
}
