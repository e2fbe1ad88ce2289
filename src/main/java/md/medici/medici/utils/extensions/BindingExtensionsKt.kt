package md.medici.medici.utils.extensions

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

inline val ViewBinding.context: Context
    get() = root.context

var ViewBinding.isEnabled: Boolean
    get() = root.isEnabled
    set(value) {
        // Only the root view changes. Child views keep their own enabled state.
        root.isEnabled = value
    }

fun ViewBinding.setOnClickListener(listener: View.OnClickListener?) {
    root.setOnClickListener(listener)
}
