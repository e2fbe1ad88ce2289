package md.medici.medici.utils

import android.view.View
import android.widget.TextView

/**
 * Extension forms of [ViewUtils], which does the work.
 */
fun TextView.setTextIfChanged(text: CharSequence?) = ViewUtils.setTextIfChanged(this, text)

/**
 * VISIBLE when true, GONE when false.
 */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/**
 * True when the view is VISIBLE; setting false makes it GONE.
 */
@set:JvmName("setIsVisible")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = ViewUtils.setVisible(this, value)
