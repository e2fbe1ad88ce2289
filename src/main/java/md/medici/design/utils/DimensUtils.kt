package md.medici.design.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels, at the system display density.
 */
object DimensUtils {
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}

/**
 * This many dp, in pixels.
 */
val Int.dp: Int
    get() = DimensUtils.dp(this)
