package md.medici.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws the edge of the circular reveal: a circle around ([centerX], [centerY]) whose [radius] the
 * camera screen animates together with the reveal itself.
 */
class RevealBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    var centerX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var centerY: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Set through ObjectAnimator's "radius" property; a radius of zero or less draws nothing.
     */
    var radius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (radius > 0f) {
            canvas.drawCircle(centerX, centerY, radius, paint)
        }
    }
}
