/*
 * Shortcuts that read a view binding's root view context, toggle its enabled state, or set or
 * clear its click listener.
 */
package md.medici.medici.utils.extensions

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

inline val ViewBinding.rootContext: Context
    get() = root.context

fun ViewBinding.setRootEnabled(enabled: Boolean) {
    root.isEnabled = enabled
}

fun ViewBinding.setRootOnClickListener(listener: View.OnClickListener?) {
    root.setOnClickListener(listener)
}
