/*
 * Converts dimension resources to pixels, and rounds a view's corners by clipping it to a rounded
 * outline.
 */
package md.medici.design.utils

import android.graphics.Outline
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DimenRes
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun View.dimenToPixels(@DimenRes id: Int): Int {
    return context.resources.getDimensionPixelSize(id)
}

fun View.setCornerRadius(radius: Int, gravity: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            when (gravity) {
                Gravity.TOP -> {
                    // The rect extends radius pixels below the view, so its bottom rounded corners
                    // fall outside and are clipped away.
                    outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
                }
                Gravity.BOTTOM -> {
                    // The rect starts radius pixels above the view, so only the bottom corners
                    // show rounded.
                    outline.setRoundRect(0, -radius, view.width, view.height, radius.toFloat())
                }
                else -> {
                    outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
                }
            }
        }
    }
    clipToOutline = true
}
